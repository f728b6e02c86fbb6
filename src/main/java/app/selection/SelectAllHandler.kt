/*
 * Reads the flag on each call, so the list always sees the app bar's latest setting.
 */
package app.selection

import androidx.compose.runtime.MutableState

/**
 * Whether a bookshelf tab is in selection mode, as its list asks; the flag itself is set from
 * the app bar.
 */
class SelectAllHandler(private val isSelecting: MutableState<Boolean>, private val kind: Int) : () -> Boolean {
    override fun invoke(): Boolean = isSelecting.value
}
