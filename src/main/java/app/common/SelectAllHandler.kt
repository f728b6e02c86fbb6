/*
 * Toggles the shared boolean state on every call, so two calls bring it back to where it began.
 */
package app.common

import androidx.compose.runtime.MutableState

/** Flips a flag on each call, such as a text's expanded state (kind 12). */
class SelectAllHandler(private val state: MutableState<Boolean>, private val kind: Int) : () -> Unit {
    override fun invoke() {
        state.value = !state.value
    }
}
