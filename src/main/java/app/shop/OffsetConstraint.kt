/*
 * Pins an element's top and end to the parent's matching edges with -16dp and -12dp margins.
 */
package app.shop

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

object OffsetConstraint : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.run {
            top.linkTo(parent.top, (-16).dp)
            end.linkTo(parent.end, (-12).dp)
        }
    }
}
