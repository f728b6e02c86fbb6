package app.ui.screen

import androidx.compose.runtime.Composable
import app.functions.LazyIndexedItemContent

/** A list's item by index: a book's card that calls [onClick] with the book when tapped. */
class ListItemContent(private val kind: Int, private val list: List<*>, private val onClick: (Any?) -> Any?) : LazyIndexedItemContent {
    @Composable
    override fun invoke(scope: Any?, index: Int): Any? =
        SquareItemContent(0, list) { onClick(it) ?: Unit }(scope, index)
}
