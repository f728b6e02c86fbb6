package app.bookshelf

import androidx.compose.runtime.Composer
import androidx.compose.runtime.RecomposeScopeImplKt

// Re-runs ZoneTabRow with its original arguments when its recompose scope restarts.
class HomeComposableLambda(
    val stateSource: () -> Any?,
    val onItemClick: () -> Unit,
    val quickAccess: (Any?) -> Unit,
    val onZoneClick: (Any?) -> Unit,
    val onComicClick: (Any?) -> Unit,
    val changedFlags: Int,
    val defaultFlags: Int,
) : Function2<Composer?, Int, Unit> {
    override fun invoke(composer: Composer?, changed: Int) {
        // The flags come from the stored changedFlags with the lowest bit forced on. The incoming
        // changed value is not used.
        val updatedFlags = RecomposeScopeImplKt.a(this.changedFlags or 1)
        ZoneTabRow(stateSource, onItemClick, quickAccess, onZoneClick, onComicClick, composer, updatedFlags, defaultFlags)
    }
}
