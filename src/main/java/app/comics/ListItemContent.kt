/*
 * Draws a section row whose tap opens a rounded dialog, through the shared DialogScope, holding
 * the invite-code field. The confirm action passes the typed code to the invitation view model's
 * activate, then dismisses the dialog.
 */
package app.comics

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelStoreOwner
import app.invite.InvitationViewModel
import app.premium.gem.InviteCodeContent
import app.premium.gem.SectionRow
import app.ui.LazyItemContent
import app.ui.main.WalletInitializer
import dialog.DialogScope

/** Kind 1: the Mine list's row that opens the field for a friend's invite code in the screen's dialog. */
class ListItemContent(private val dialogs: DialogScope, private val kind: Int) : LazyItemContent {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        // The composition's Context is cast straight to ViewModelStoreOwner, so a context that is
        // not one throws ClassCastException.
        val owner = LocalContext.current as ViewModelStoreOwner
        val invitations = remember { owner.WalletInitializer<InvitationViewModel>() }
        // Remembered by the row, not the dialog, so the code survives closing and reopening the
        // dialog.
        val code = remember { mutableStateOf("") }
        SectionRow("Enter invite code") {
            dialogs.show {
                Surface(shape = RoundedCornerShape(16.dp)) {
                    InviteCodeContent({ dismiss() }, code, { invitations.activate(code.value); dismiss() }, 8)()
                }
            }
        }
    }
}
