package app.premium.gem

import androidx.constraintlayout.compose.ConstrainScope

/**
 * A single stateless instance, so no remember is needed to keep it stable.
 */
object ConstrainToParentBounds : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.e.linkTo(scope.c.d)
        scope.g.linkTo(scope.c.f)
        scope.d.linkTo(scope.c.c)
        scope.f.linkTo(scope.c.e)
    }
}
