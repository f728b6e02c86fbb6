/*
 * Pins an element's top, bottom and end to another reference and makes its height fill that span,
 * with start left unlinked so width comes from the element itself.
 */
package app.premium.gem

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class ConstrainToReferenceBounds(val reference: ConstrainedLayoutReference) :
        (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(reference.top)
        scope.bottom.linkTo(reference.bottom)
        scope.end.linkTo(reference.end)
        scope.height = Dimension.fillToConstraints
    }
}
