/*
 * Lets dialog content close itself by calling the owner's onDismiss.
 */
package app.dialogs

/** A dialog on show, which its content can close. */
class DialogScope(private val onDismiss: () -> Unit) {
    fun dismiss() = onDismiss()
}
