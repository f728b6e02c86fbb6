/*
 * Draws a stroked rounded rectangle behind the content, placed so that the whole stroke lies
 * outside the content's edge; offsetY shifts it down.
 */
package effects

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * A glow of [color] around the element: a band [spread] wide outside its rounded edge (corner
 * radius [cornerRadius] dp), lowered by [offsetY].
 */
fun Modifier.coloredShadow(color: Color, cornerRadius: Int, spread: Dp, offsetY: Dp): Modifier = drawBehind {
    val band = spread.toPx()
    // For example, spread 8 px on a 100×40 element gives a rectangle at (-4, -4) sized 108×48,
    // whose 8 px stroke spans from the edge to 8 px out; the corner radius grows by 4 px to stay
    // concentric.
    drawRoundRect(
        color,
        topLeft = Offset(-band / 2, -band / 2 + offsetY.toPx()),
        size = Size(size.width + band, size.height + band),
        cornerRadius = CornerRadius(cornerRadius.dp.toPx() + band / 2),
        style = Stroke(band),
    )
}
