/*
 * Wraps an action so that the dialog closes after it runs.
 */
package app.callbacks

import app.dialogs.DialogScope

/** A dialog's confirm button (kind 13): does what was asked, then closes the dialog. */
class LocalCallback(private val kind: Int, private val action: () -> Unit, private val scope: DialogScope) : () -> Unit {
    override fun invoke() {
        // If the action throws, the dialog stays open.
        action()
        scope.dismiss()
    }
}
