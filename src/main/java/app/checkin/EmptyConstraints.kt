package app.checkin

import androidx.constraintlayout.compose.ConstrainScope

/**
 * One stateless instance can be shared by every reference that needs no links.
 */
object EmptyConstraints : (ConstrainScope) -> Unit {
    // Leaves the reference without constraints
    override fun invoke(scope: ConstrainScope) {
    }
}
