/*
 * Anchors an element to the parent's bottom-end corner, 16dp from the end and 12dp from the
 * bottom.
 */
package app.premium.gem

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

object IconEdgeConstraints : Function1<ConstrainScope, Unit> {
    override fun invoke(config: ConstrainScope) {
        config.end.linkTo(config.parent.end, 16.dp)
        config.bottom.linkTo(config.parent.bottom, 12.dp)
    }
}
