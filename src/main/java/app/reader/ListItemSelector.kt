package app.reader

/** A lazy list's key (kinds 0 and 3) or content type (kind 1) at an index: the selector's answer for that item. */
class ListItemSelector(val kind: Int, val selector: (Any?) -> Any, val items: List<*>) : (Int) -> Any {
    override fun invoke(index: Int): Any = selector(items[index])
}
