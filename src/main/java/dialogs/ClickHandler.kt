/*
 * Closes the given scope's dialog when invoked, whatever its kind value.
 */
package dialogs

import dialog.DialogScope

/** A dialog's dismiss or cancel button: closes the dialog (kinds 0, 10 and 11). */
class ClickHandler(private val scope: DialogScope, private val kind: Int) : () -> Unit {
    override fun invoke() = scope.dismiss()
}
