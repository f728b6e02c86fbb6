/*
 * A click callback built over a progress state and a dialog scope.
 */
package locals

import dialog.DialogScope
import dialogs.ProgressState

/** A status bar's action (kind 3): runs the progress's action, then closes the dialog. */
class LocalCallback(private val kind: Int, private val progress: ProgressState, private val scope: DialogScope) : () -> Unit {
    override fun invoke() {
        progress.action()
        // Closing waits for the action, so a throw leaves the dialog open.
        scope.dismiss()
    }
}
