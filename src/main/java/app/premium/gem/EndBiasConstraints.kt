/*
 * Places an element 16dp from the parent's start and 8dp from its top, with its end bounded by
 * selectedReference and its bottom by centeredIconReference.
 */
package app.premium.gem

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class EndBiasConstraints(
    val selectedReference: ConstrainedLayoutReference,
    val centeredIconReference: ConstrainedLayoutReference
) : Function1<ConstrainScope, Unit> {
    override fun invoke(config: ConstrainScope) {
        val parent = config.parent

        config.start.linkTo(parent.start, 16.dp)
        config.end.linkTo(selectedReference.start)

        config.top.linkTo(parent.top, 8.dp)
        config.bottom.linkTo(centeredIconReference.top)
        // Zero bias keeps it at the start when it is narrower than its span.
        config.horizontalBias = 0.0f
    }
}
