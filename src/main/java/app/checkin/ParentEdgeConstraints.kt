/*
 * Pins a reference to the parent's top, start and end, and leaves its bottom and size
 * unconstrained.
 */
package app.checkin

import androidx.constraintlayout.compose.ConstrainScope

object ParentEdgeConstraints : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            top.linkTo(parent.top)
            start.linkTo(parent.start)
            end.linkTo(parent.end)
        }
    }
}
