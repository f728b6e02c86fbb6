/*
 * Builds two outline paths from the drawing size and returns a draw-behind callback that renders
 * them with the given brush. The first path unites a rounded rectangle ending bottomInset dp above
 * the bottom, a rounded rectangle over the right half reaching down to the bottom, and a small
 * plain rectangle at their join. The second path is a rounded rectangle in the lower left strip
 * below the first shape. Edges sit a 4 dp margin inside the bounds, and corners use an 8 dp
 * radius.
 */
package app.ui.screen

import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathOperation
import androidx.compose.ui.graphics.Brush

class CardOutlineDrawer(
    val bottomInset: Float,
    val brush: Brush
) : (CacheDrawScope) -> Any {

    override fun invoke(drawScope: CacheDrawScope): Any {
        // dp4 is 4 dp in pixels and inner is twice that; at density 2.5 they are 10 px and 20 px.
        val dp4 = drawScope.density * 4
        val inner = 2.0f * dp4
        val torsoPath = Path()
        val bridgePath = Path()
        val torsoRect = Rect(
            left = dp4,
            top = dp4,
            right = drawScope.size.width - dp4,
            bottom = drawScope.size.height - drawScope.density * bottomInset
        )
        bridgePath.addRoundRect(
            RoundRect(
                cornerRadius = CornerRadius(inner, inner),
                rect = torsoRect
            )
        )
        val crotchRect = Rect(
            left = drawScope.size.width * 0.5f + dp4,
            top = dp4,
            right = drawScope.size.width - dp4,
            bottom = drawScope.size.height - dp4
        )
        bridgePath.addRoundRect(
            RoundRect(
                cornerRadius = CornerRadius(inner, inner),
                rect = crotchRect
            )
        )
        val slitRect = Rect(
            left = drawScope.size.width * 0.5f + dp4 - inner,
            top = drawScope.size.height - 6.0f * dp4,
            right = drawScope.size.width * 0.5f + dp4,
            bottom = drawScope.size.height - dp4 - inner
        )
        // The plain rectangle covers a strip one corner radius wide just left of the right-half
        // rectangle, near the bottom; with width 200 at density 2 it spans x from 92 to 108.
        bridgePath.addRect(slitRect)
        // torsoPath starts empty, so after the union it holds exactly the combined shape built in
        // bridgePath.
        torsoPath.op(torsoPath, bridgePath, PathOperation.Union)
        val labelPath = Path()
        val labelShapePath = Path()
        val labelRect = Rect(
            left = dp4,
            top = drawScope.size.height - drawScope.density * bottomInset,
            right = drawScope.size.width * 0.5f + dp4,
            bottom = drawScope.size.height - dp4
        )
        labelShapePath.addRoundRect(
            RoundRect(
                cornerRadius = CornerRadius(inner, inner),
                rect = labelRect
            )
        )
        labelPath.op(labelPath, labelShapePath, PathOperation.Union)
        return drawScope.onDrawBehind(CardOutlineBrushLambda(torsoPath, labelPath, brush))
    }
}
