/*
 * Measures children into equal-width cells and places them row by row, each row as tall as its
 * tallest child.
 */
package app.grid

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.unit.Constraints

/** A grid of a fixed number of equal-width columns. */
class FixedColumns(val count: Int)

/** Lays its children out in rows of [columns], left to right, spaced as the arrangements say. */
@Composable
fun VerticalGrid(
    columns: FixedColumns,
    modifier: Modifier,
    horizontalArrangement: Arrangement.Horizontal,
    verticalArrangement: Arrangement.Vertical,
    content: @Composable () -> Unit,
) {
    Layout(content, modifier) { measurables, constraints ->
        val gapX = horizontalArrangement.spacing.roundToPx()
        val gapY = verticalArrangement.spacing.roundToPx()
        // The width left after the gaps is split evenly. With 360 px, 3 columns and 8 px gaps,
        // each cell is (360 − 16) / 3 = 114 px. Integer division drops any remainder, and a
        // negative result is floored at 0.
        val cellWidth = ((constraints.maxWidth - gapX * (columns.count - 1)) / columns.count).coerceAtLeast(0)
        val placeables = measurables.map { it.measure(Constraints(maxWidth = cellWidth)) }
        val rows = placeables.chunked(columns.count)
        val rowHeights = rows.map { row -> row.maxOf { it.height } }
        val height = rowHeights.sum() + gapY * (rows.size - 1).coerceAtLeast(0)
        layout(constraints.maxWidth, height) {
            var y = 0
            rows.forEachIndexed { r, row ->
                row.forEachIndexed { c, placeable -> placeable.place(c * (cellWidth + gapX) + (cellWidth - placeable.width) / 2, y) }
                y += rowHeights[r] + gapY
            }
        }
    }
}
