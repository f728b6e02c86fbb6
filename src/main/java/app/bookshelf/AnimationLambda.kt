package app.bookshelf

import androidx.compose.animation.core.InfiniteTransition
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.drawscope.DrawScope
import com.google.android.gms.internal.auth.x0_2
import kotlin.ranges.b_2

/**
 * caseIndex selects the block. Case 0 casts target to DrawScope and every other case to
 * GraphicsLayerScope, so the wrong target type throws ClassCastException.
 */
class AnimationLambda(
  private val animation: InfiniteTransition.TransitionAnimationState<Float>,
    private val caseIndex: Int
) : (Any?) -> Unit {
    override fun invoke(target: Any?) {
        when (caseIndex){
            0 -> {
                val drawScope = target as DrawScope
                // The animated value is read on every call, not captured when the object is built.
                val transitionValue = animation.f.value
                val halfSize = Size.d(drawScope.c()) / 2f
                x0_2.c(drawScope, Color.f, halfSize * transitionValue, drawScope.a1(), null, 0, 120)

                // inner circle keeps a radius of at least 1
                x0_2.c(drawScope, Color.b, b_2.a(halfSize - 10, 1f) * transitionValue, drawScope.a1(), null, 7, 56)

            }

            1 -> {
                val layerScope = target as GraphicsLayerScope
                layerScope.j(animation.f.value)
                layerScope.q(layerScope.t0())
            }
            2 -> {
                val layerScope = target as GraphicsLayerScope
                layerScope.j(0.9f)
                layerScope.q(layerScope.t0())
                layerScope.b(0.8f)
                layerScope.p(animation.f.value)
            }
            // Cases 3 and 4 run the same steps.
            3 -> {
                val layerScope = target as GraphicsLayerScope
                layerScope.q(animation.f.value)
                layerScope.j(layerScope.k1())
            }
            4 -> {
                val layerScope = target as GraphicsLayerScope
                layerScope.q(animation.f.value)
                layerScope.j(layerScope.k1())
            }
            5 -> {
                val layerScope = target as GraphicsLayerScope
                layerScope.p(animation.f.value)
            }
            else -> {
                val layerScope = target as GraphicsLayerScope
                layerScope.p(animation.f.value)
            }
        }
    }
}
