/*
 * Closes the reader's dialog, then opens the Premium page through the app router, with no extras.
 */
package actions

import androidx.compose.runtime.State
import app.comics.ReaderViewModel
import app.dispatch.AppRouter
import dialog.DialogScope

/** The reader's "Go Premium" offer (kind 7): closes the dialog and opens the Premium page. */
class ActionCallback(private val kind: Int, private val dialog: DialogScope, private val viewModel: ReaderViewModel, private val state: State<*>) : () -> Unit {
    override fun invoke() {
        // The dialog goes before the page changes.
        dialog.dismiss()
        AppRouter.navigateTo("/pages/premium", null)
    }
}
