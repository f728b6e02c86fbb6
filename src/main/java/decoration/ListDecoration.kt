/*
 * Adds a thin rounded bar under a horizontal lazy list's content, sized and placed from the list's
 * layout info and drawn in the style's colour and thickness.
 */
package decoration

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import decorationstate.ListStateAdapter
import decorationstyle.ListDecorationStyle

/**
 * Draws a scroll bar along the bottom of a horizontal lazy list: its start and length follow the
 * first visible item and the share of items in view; a list that shows all its items gets none.
 */
fun Modifier.listDecoration(adapter: ListStateAdapter, style: ListDecorationStyle): Modifier = drawWithContent {
    drawContent()
    val info = adapter.state.layoutInfo
    val total = info.totalItemsCount
    val shown = info.visibleItemsInfo.size
    // Skips the bar when the list is empty, when nothing is laid out, or when every item is
    // visible.
    if (total > 0 && shown in 1 until total) {
        val thickness = style.thickness.toPx()
        // The bar follows item counts, not pixel offsets: with 20 items, the first visible at 5
        // and 4 shown across 400 px, it starts at 100 px and is 80 px long.
        val start = size.width * adapter.state.firstVisibleItemIndex / total
        drawRoundRect(style.color, Offset(start, size.height - thickness), Size(size.width * shown / total, thickness), CornerRadius(thickness / 2))
    }
}
