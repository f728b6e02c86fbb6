/*
 * Lays an element 8dp below the parent's top and 16dp in from its start, ending at head's start;
 * width fills that span, while height is left unset.
 */
package app.shop

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class TopAnchorConstraint(val head: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.run {
            top.linkTo(parent.top, 8.dp)
            start.linkTo(parent.start, 16.dp)
            end.linkTo(head.start)
            width = Dimension.fillToConstraints
        }
    }
}
