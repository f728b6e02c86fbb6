/*
 * A back handler that ends the guide first and falls through to onBack only when no guide is on
 * show.
 */
package app.dialogs

import androidx.compose.runtime.MutableState
import app.state.StateAction

/** Back while the first-use guide shows ends the guide; otherwise onBack runs. */
class BackAction(val kind: Int, val showGuide: MutableState<Boolean>, val onBack: () -> Unit) : () -> Unit {
    override fun invoke() = if (showGuide.value) StateAction(showGuide, 21).invoke() else onBack()
}
