package app.ui.screen

import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.geometry.CornerRadiusKt
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.RoundRectKt
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.AndroidPath_androidKt
import androidx.compose.ui.graphics.Brush

class CardOutlineDrawer(
    val bottomInset: Float,
    val brush: Brush
) : (CacheDrawScope) -> Any {

    override fun invoke(drawScope: CacheDrawScope): Any {
        // dp4 is 4 dp in pixels and the corner radius is twice that. At density 2.5, dp4 is 10 px
        // and the radius is 20 px.
        val dp4 = drawScope.density * 4
        val inner = 2.0f * dp4
        val torsoPath = AndroidPath_androidKt.a()
        val bridgePath = AndroidPath_androidKt.a()
        // The main rectangle keeps a 4 dp margin, and its bottom stops bottomInset dp above the
        // edge, leaving room for the label.
        val torsoRect = Rect(
            left = dp4,
            top = dp4,
            right = Size.d(drawScope.b.c()) - dp4,
            bottom = Size.b(drawScope.b.c()) - drawScope.density * bottomInset
        )
        bridgePath.n(
            RoundRectKt.a(
                CornerRadiusKt.a(inner, inner),
                torsoRect
            )
        )
        // This rectangle covers the right half at full height, joining the main rectangle into one
        // outline.
        val crotchRect = Rect(
            left = Size.d(drawScope.b.c()) * 0.5f + dp4,
            top = dp4,
            right = Size.d(drawScope.b.c()) - dp4,
            bottom = Size.b(drawScope.b.c()) - dp4
        )
        bridgePath.n(
            RoundRectKt.a(
                CornerRadiusKt.a(inner, inner),
                crotchRect
            )
        )
        // The slit rectangle sits just left of the half-width line near the bottom, and it is
        // added to the same path.
        val slitRect = Rect(
            left = Size.d(drawScope.b.c()) * 0.5f + dp4 - inner,
            top = Size.b(drawScope.b.c()) - 6.0f * dp4,
            right = Size.d(drawScope.b.c()) * 0.5f + dp4,
            bottom = Size.b(drawScope.b.c()) - dp4 - inner
        )
        bridgePath.k(slitRect)
        androidx.compose.material.a_2.l(torsoPath, bridgePath)
        val labelPath = AndroidPath_androidKt.a()
        val labelShapePath = AndroidPath_androidKt.a()
        // The label fills the bottomInset band on the left half and ends at the same 4 dp bottom
        // margin.
        val labelRect = Rect(
            left = dp4,
            top = Size.b(drawScope.b.c()) - drawScope.density * bottomInset,
            right = Size.d(drawScope.b.c()) * 0.5f + dp4,
            bottom = Size.b(drawScope.b.c()) - dp4
        )
        labelShapePath.n(
            RoundRectKt.a(
                CornerRadiusKt.a(inner, inner),
                labelRect
            )
        )
        androidx.compose.material.a_2.l(labelPath, labelShapePath)
        // Paths are built in the cache block, so they are rebuilt only when the cache is
        // invalidated, such as on a size change, not on every draw.
        return drawScope.e(CardOutlineBrushLambda(torsoPath, labelPath, brush))
    }
}
