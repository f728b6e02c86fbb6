package app.ui.screen

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke

/** Draws a card's cached outline with [brush]: the joined card shape as a 1 dp line, the label band filled. */
class CardOutlineBrushLambda(
    private val outline: Path,
    private val label: Path,
    private val brush: Brush,
) : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) {
        scope.drawPath(outline, brush, style = Stroke(width = scope.density))
        scope.drawPath(label, brush)
    }
}
