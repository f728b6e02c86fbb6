package app.ui.screen

/** An item's key or content type, read from the item at the index. */
typealias ListLambda = IndexedListLambda

/** The content type of a module's squares. */
object SquareLambdas {
    val contentType: (Any?) -> Any? = { "square" }
}
