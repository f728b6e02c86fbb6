/*
 * Fills the draw area with a color whose opacity comes from a state that is read on each draw.
 */
package app.manga.ui

import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope

class AlphaDrawLambda(
    val color: Color,
    val alpha: State<Float>,
    val kind: Int,
) : Function1<DrawScope, Unit> {

    override fun invoke(scope: DrawScope) {
        when (kind) {
            0 -> scope.drawRect(color, alpha = alpha.value)
            // Kind 1 first drops the color to 0.1 alpha and then applies the state alpha, so a
            // state of 0.5 gives 0.05.
            1 -> scope.drawRect(color.copy(alpha = 0.1f), alpha = alpha.value)
            else -> scope.drawRect(color, alpha = alpha.value)
        }
    }
}
