/*
 * Constraint block that links a reference's top and end to the given anchors and its start and
 * bottom to the parent. It then stretches the width and height to fill the box that those four
 * links define.
 */
package app.checkin

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.Dimension

class BetweenAnchorsConstraints(
    private val topAnchor: ConstraintLayoutBaseScope.HorizontalAnchor,
    private val endAnchor: ConstraintLayoutBaseScope.VerticalAnchor
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            top.linkTo(topAnchor)
            end.linkTo(endAnchor)
            start.linkTo(parent.start)
            bottom.linkTo(parent.bottom)
            width = Dimension.fillToConstraints
            height = Dimension.fillToConstraints
        }
    }
}
