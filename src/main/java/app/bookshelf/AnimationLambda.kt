/*
 * Applies one animated float to a drawing or layer target, with caseIndex choosing the effect.
 * Case 0 casts the target to a DrawScope and draws a ring. The other cases cast it to a
 * GraphicsLayerScope and set scale, alpha or rotation. The caller must pass the scope type that
 * matches caseIndex, because a mismatched target fails the cast.
 */
package app.bookshelf

import androidx.compose.animation.core.InfiniteTransition
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.animation.core.AnimationVector1D

class AnimationLambda(
  private val animation: InfiniteTransition.TransitionAnimationState<Float, AnimationVector1D>,
    private val caseIndex: Int
) : (Any?) -> Unit {
    override fun invoke(target: Any?) {
        when (caseIndex){
            0 -> {
                val drawScope = target as DrawScope
                val transitionValue = animation.value
                val halfSize = drawScope.size.width / 2f
                // The white disc grows with the value. The black circle drawn next uses SrcOut, so
                // the white is removed where they overlap, leaving a ring. For example, width 100
                // and value 0.5 give an outer radius of 25 and an inner radius of (50-10)*0.5 =
                // 20, so the ring is 5 wide.
                drawScope.drawCircle(Color.White, halfSize * transitionValue, drawScope.center)

                // inner circle keeps a radius of at least 1
                drawScope.drawCircle(Color.Black, (halfSize - 10).coerceAtLeast(1f) * transitionValue, drawScope.center, blendMode = BlendMode.SrcOut)

            }

            1 -> {
                val layerScope = target as GraphicsLayerScope
                layerScope.scaleX = animation.value
                // Y copies X so the layer scales uniformly.
                layerScope.scaleY = layerScope.scaleX
            }
            2 -> {
                val layerScope = target as GraphicsLayerScope
                layerScope.scaleX = 0.9f
                layerScope.scaleY = layerScope.scaleX
                layerScope.alpha = 0.8f
                // rotationZ takes degrees, so the animated value is read as an angle while scale
                // and alpha stay fixed.
                layerScope.rotationZ = animation.value
            }
            3 -> {
                val layerScope = target as GraphicsLayerScope
                layerScope.scaleY = animation.value
                layerScope.scaleX = layerScope.scaleY
            }
            4 -> {
                val layerScope = target as GraphicsLayerScope
                layerScope.scaleY = animation.value
                layerScope.scaleX = layerScope.scaleY
            }
            5 -> {
                val layerScope = target as GraphicsLayerScope
                layerScope.rotationZ = animation.value
            }
            else -> {
                val layerScope = target as GraphicsLayerScope
                // Negative indexes and any index above 5 land here and, like case 5, only rotate.
                layerScope.rotationZ = animation.value
            }
        }
    }
}
