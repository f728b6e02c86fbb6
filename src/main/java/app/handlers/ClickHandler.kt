/*
 * A click callback that closes the given dialog through its scope.
 */
package app.handlers

import app.dialogs.DialogScope

/** Closes a dialog (kind 8: its cancel button). */
class ClickHandler(private val scope: DialogScope, private val kind: Int) : () -> Unit {
    override fun invoke() = scope.dismiss()
}
