/*
 * Holds the draw callbacks of a task row. The claim button fills its bounds with one of two
 * colours, chosen at draw time from a state. The row body caches a rounded path that starts 8dp to
 * the left of its bounds.
 */
package app.checkin

import androidx.compose.runtime.State
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.draw.DrawResult
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.dp
import app.ui.ClockInThemeBrushes

/** The button of a task row: the claim colour while the reward can be claimed, else the go-to colour. */
class ClaimButtonBackground(
    private val claimBackground: Color,
    private val gotoBackground: Color,
    private val claimState: State<Any>,
) : (DrawScope) -> Unit {
    /**
     * Only a value equal to true picks the claim colour; false, null or anything else gives the
     * go-to colour. The state is read during drawing, so a change redraws the button without
     * recomposing it.
     */
    override fun invoke(scope: DrawScope) = scope.drawRect(if (claimState.value == true) claimBackground else gotoBackground)
}

/**
 * The body of a task row: a rounded panel of the page's colour that reaches 8dp back under the
 * reward column, so that the two read as one card.
 */
object TaskRowBackground : (CacheDrawScope) -> DrawResult {
    override fun invoke(scope: CacheDrawScope): DrawResult = with(scope) {
        // Computed in the cache scope, so the path is rebuilt only when the cache is invalidated,
        // for example when the size changes, and not on every frame.
        val reach = 8.dp.toPx()
        // Example: at density 2, reach is 16px. On a 300x80 row the rectangle then runs from x =
        // -16 to 300, with 16px corners.
        val path = Path().apply { addRoundRect(RoundRect(Rect(-reach, 0f, size.width, size.height), CornerRadius(reach))) }
        onDrawBehind(DrawBehindBrush(path, reach, SolidColor(ClockInThemeBrushes.color("cl_task_bg"))))
    }
}
