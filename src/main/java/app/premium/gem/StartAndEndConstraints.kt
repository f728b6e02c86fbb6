/*
 * Places an element between 16dp from the parent's start and 8dp before the anchor, and centers it
 * vertically on the anchor by linking its top and bottom to the anchor's.
 */
package app.premium.gem

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class StartAndEndConstraints(
    val anchorReference: ConstrainedLayoutReference
) : Function1<ConstrainScope, Unit> {
    override fun invoke(config: ConstrainScope) {
        config.start.linkTo(config.parent.start, 16.dp)
        config.end.linkTo(anchorReference.start, 8.dp)
        config.top.linkTo(anchorReference.top)
        config.bottom.linkTo(anchorReference.bottom)
        // Zero bias keeps it at the start when it is narrower than its span.
        config.horizontalBias = 0.0f
    }
}
