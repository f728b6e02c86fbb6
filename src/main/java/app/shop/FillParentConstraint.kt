/*
 * Sizes an element to body's top, start and bottom edges while stretching it out to the parent's
 * end; both dimensions fill these links, so it spans the area behind that reference.
 */
package app.shop

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class FillParentConstraint(val body: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.run {
            top.linkTo(body.top)
            start.linkTo(body.start)
            end.linkTo(parent.end)
            bottom.linkTo(body.bottom)
            width = Dimension.fillToConstraints
            height = Dimension.fillToConstraints
        }
    }
}
