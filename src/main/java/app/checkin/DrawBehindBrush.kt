package app.checkin

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.AndroidPath
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.ClipOp
import androidx.compose.ui.graphics.drawscope.DrawScope

import com.google.android.gms.internal.auth.x0_2

class DrawBehindBrush(
    val path: AndroidPath,
    val offsetX: Float,
    val brush: Brush
) : (DrawScope) -> Unit {
    /**
     * The brush fills a rectangle starting offsetX to the left and widened by the same amount.
     * With width 100 and offsetX 20 it spans x from -20 to 100.
     */
    override fun invoke(scope: DrawScope) {
        val drawContext = scope.drawContext
        val previousSize = drawContext.size
        // Saving first lets restore drop the clip afterwards.
        drawContext.canvas.save()
        drawContext.transform.clipPath(path, ClipOp.Intersect)
        x0_2.j(
            scope,
            brush,
            Offset(-offsetX, 0f),
            Size(scope.size.width + offsetX, scope.size.height),
            0f, null, null, 0, 120
        )
        drawContext.canvas.restore()
        drawContext.size = previousSize
    }
}
