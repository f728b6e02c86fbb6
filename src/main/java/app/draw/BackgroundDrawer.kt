/*
 * A draw callback that cross-fades between a brush and a solid colour by the number held in
 * bgState.
 */
package app.draw

import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope

/**
 * Draws the home header's background: the brush while the page's own background shows through, and
 * the container colour faded in by bgState (0 to 1) once the page has scrolled.
 */
class BackgroundDrawer(private val brush: Brush, private val color: Long, private val bgState: State<*>) : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) {
        // bgState may hold any Number. At 0.25, the brush draws at 0.75 alpha and the colour at
        // 0.25, so the two alphas always sum to 1.
        val shown = (bgState.value as Number).toFloat()
        scope.drawRect(brush, alpha = 1f - shown)
        scope.drawRect(Color(color.toULong()), alpha = shown)
    }
}
