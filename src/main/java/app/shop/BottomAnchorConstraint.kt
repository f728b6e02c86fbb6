/*
 * Stretches an element to cover the reference passed as text: all four edges link to that
 * reference's edges, with a -32dp margin on start, and both dimensions fill those constraints.
 */
package app.shop

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class BottomAnchorConstraint(val text: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.run {
            top.linkTo(text.top)
            start.linkTo(text.start, (-32).dp)
            end.linkTo(text.end)
            bottom.linkTo(text.bottom)
            width = Dimension.fillToConstraints
            height = Dimension.fillToConstraints

        }
    }
}
