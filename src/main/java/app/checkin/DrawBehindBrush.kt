/*
 * Fills a path-shaped area with a brush as a draw callback. It saves the canvas, clips to the
 * path, paints the brush, then restores the canvas and the original draw size.
 */
package app.checkin

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.ClipOp
import androidx.compose.ui.graphics.drawscope.DrawScope


class DrawBehindBrush(
    val path: Path,
    val offsetX: Float,
    val brush: Brush
) : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) {
        val drawContext = scope.drawContext
        val previousSize = drawContext.size
        drawContext.canvas.save()
        drawContext.transform.clipPath(path, ClipOp.Intersect)
        // The rect starts at -offsetX and is offsetX wider, so the brush is shifted left but still
        // reaches the right edge.
        scope.drawRect(
            brush,
            Offset(-offsetX, 0f),
            Size(scope.size.width + offsetX, scope.size.height),
            1f
        )
        drawContext.canvas.restore()
        drawContext.size = previousSize
    }
}
