/*
 * Spans a reference across the parent horizontally and vertically, from the given anchor down to
 * the bottom of another reference. Its height is stretched to fill that span, and its width keeps
 * its default.
 */
package app.checkin

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.Dimension

class ParentTopConstraints(
    private val parentRef: ConstrainedLayoutReference,
    private val anchor: ConstraintLayoutBaseScope.HorizontalAnchor,
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            start.linkTo(parent.start)
            end.linkTo(parent.end)
            bottom.linkTo(parentRef.bottom)
            top.linkTo(anchor)
            height = Dimension.fillToConstraints
        }
    }
}
