package app.ui.screen

/**
 * Something of a lazy list's item, by index, from the list the item shows: kinds 25 and 26 give the
 * [source]'s answer (the key, the content type) for the item at that index.
 */
@Suppress("UNCHECKED_CAST")
class IndexedListLambda(private val kind: Int, private val source: Any?, private val items: List<*>) : (Int) -> Any {
    override fun invoke(index: Int): Any = (source as (Any?) -> Any)(items[index])
}
