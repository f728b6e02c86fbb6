// Stand-in for the non-lazy grid library: lays its children out in rows of a fixed number of
// equally wide cells, with the given spacing between cells and rows.
package grid

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.unit.Constraints

class FixedGridCells(val count: Int)

@Composable
fun VerticalGrid(
    columns: FixedGridCells,
    modifier: Modifier = Modifier,
    horizontalArrangement: Arrangement.Horizontal = Arrangement.Start,
    verticalArrangement: Arrangement.Vertical = Arrangement.Top,
    content: @Composable () -> Unit,
) {
    Layout(content, modifier) { measurables, constraints ->
        val gapX = horizontalArrangement.spacing.roundToPx()
        val gapY = verticalArrangement.spacing.roundToPx()
        val width = if (constraints.hasBoundedWidth) constraints.maxWidth else 0
        val cell = ((width - gapX * (columns.count - 1)) / columns.count).coerceAtLeast(0)
        val rows = measurables.map { it.measure(Constraints(cell, cell, 0, Constraints.Infinity)) }.chunked(columns.count)
        val heights = rows.map { row -> row.maxOf { it.height } }
        val height = heights.sum() + gapY * (rows.size - 1).coerceAtLeast(0)
        layout(width, height.coerceIn(constraints.minHeight, constraints.maxHeight)) {
            var y = 0
            rows.forEachIndexed { r, row ->
                row.forEachIndexed { c, placeable -> placeable.place(c * (cell + gapX), y) }
                y += heights[r] + gapY
            }
        }
    }
}
