package app.ui.screen

/** The content type of a list item at an index: its class. */
class ListContentType(val items: List<*>, val kind: Int) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = items[index]?.javaClass
}
