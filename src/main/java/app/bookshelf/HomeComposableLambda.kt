package app.bookshelf

import androidx.compose.runtime.Composer
import androidx.compose.runtime.Composable

// Re-runs ZoneTabRow with its original arguments when its recompose scope restarts.
class HomeComposableLambda(
    val stateSource: () -> Any?,
    val onItemClick: () -> Unit,
    val quickAccess: (Any?) -> Unit,
    val onZoneClick: (Any?) -> Unit,
    val onComicClick: (Any?) -> Unit,
    val changedFlags: Int,
    val defaultFlags: Int,
) : @Composable () -> Unit {
    @Composable override fun invoke() {
        // The stored arguments go in again; defaultFlags tells which of them keep their defaults.
        ZoneTabRow(stateSource, onItemClick, quickAccess, onZoneClick, onComicClick, defaultFlags)
    }
}
