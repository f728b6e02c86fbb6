package app.premium.gem

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

// Centers the element over the target and lets it reach above the parent's top edge.
class IconEndConstraints(
    val endTarget: ConstrainedLayoutReference
) : Function1<ConstrainScope, Unit> {
    override fun invoke(config: ConstrainScope) {
        // The top and bottom links form a span. For example, if the target's top is at 60dp, the
        // span runs from -36 to 59dp, and an 84dp element centered in it has 5.5dp to spare on
        // each side.
        config.top.linkTo(config.parent.top, (-36).dp)
        config.start.linkTo(endTarget.start)
        config.end.linkTo(endTarget.end)
        config.bottom.linkTo(endTarget.top, 1.dp)
    }
}
