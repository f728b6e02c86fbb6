/*
 * Links all four edges of an element to its parent, and as an object one shared instance is reused
 * everywhere.
 */
package app.premium.gem

import androidx.constraintlayout.compose.ConstrainScope

object ConstrainToParentBounds : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(scope.parent.top)
        scope.bottom.linkTo(scope.parent.bottom)
        scope.start.linkTo(scope.parent.start)
        scope.end.linkTo(scope.parent.end)
    }
}
