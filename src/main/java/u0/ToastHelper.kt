/*
 * Passes the message unchanged to Toaster.show and adds nothing.
 */
package u0

import app.toast.Toaster

/** Shows a message as a toast. */
object ToastHelper {
    fun show(message: String) = Toaster.show(message)
}
