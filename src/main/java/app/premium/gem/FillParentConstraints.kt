/*
 * Stretches an element to cover the whole ConstraintLayout by linking all four of its edges to the
 * parent.
 */
package app.premium.gem

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

object FillParentConstraints : Function1<ConstrainScope, Unit> {
    override fun invoke(config: ConstrainScope) {
        val parent = config.parent
        config.top.linkTo(parent.top)
        config.bottom.linkTo(parent.bottom)
        config.start.linkTo(parent.start)
        config.end.linkTo(parent.end)
        // fillToConstraints makes the size follow those links instead of the content.
        config.width = Dimension.fillToConstraints
        config.height = Dimension.fillToConstraints
    }
}
