/*
 * Places an element 8dp below head, 16dp in from the parent's start and bottom, ending at body's
 * start with a -16dp margin; width fills that span while height wraps content.
 */
package app.shop

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class EndAnchorConstraint(val head: ConstrainedLayoutReference, val body: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.run {
            top.linkTo(head.bottom, 8.dp)
            start.linkTo(parent.start, 16.dp)
            bottom.linkTo(parent.bottom, 16.dp)
            end.linkTo(body.start, (-16).dp)
            width = Dimension.fillToConstraints
            height = Dimension.wrapContent
        }
    }
}
