/*
 * Covers invite codes: a small host activity shows the invite-code field wired to a fresh
 * InvitationViewModel. Tests type a code, tap Confirm and compare the latest toast with the
 * expected message, then read coins and invited friends from the backend's accounts. The last test
 * opens the real invitation page and checks the copied code on the clipboard.
 */
package app

import android.content.ClipboardManager
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.compose.runtime.mutableStateOf
import app.invite.InvitationViewModel
import app.premium.gem.InviteCodeContent
import com.britevo.comics.activity.InvitationActivity
import com.google.firebase.auth.FirebaseAuth
import harness.AppTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowToast
import ud.ComposeHost

class InviteTest : AppTest() {
    /** The Mine tab's invite-code field, as the tab hosts it: the typed code goes to the invitation view model. */
    class InviteCodeHost : ComponentActivity() {
        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            // The field's state lives in the activity, and Confirm passes its current value to
            // activate.
            val viewModel = InvitationViewModel()
            val code = mutableStateOf("")
            // The trailing 8 matches the eight characters that codeFieldStopsAtMaxLength expects
            // to stay out of eleven typed.
            ComposeHost.setContent(this) { InviteCodeContent({ finish() }, code, { viewModel.activate(code.value) }, 8)() }
        }
    }

    /**
     * Looked up on every use, so balances reflect the server after each request; a signed-in user
     * is required.
     */
    private val me get() = run.server.accounts.of(FirebaseAuth.getInstance().currentUser!!.uid)

    private fun confirmShows(message: String): Boolean {
        run.screen.tap("Confirm")
        // True once the toast text equals the message; any other toast keeps the wait going until
        // it times out.
        return run.screen.waitUntil { ShadowToast.getTextOfLatestToast() == message }
    }

    @Test
    fun friendsCodeRewardsBothOnceThenIsRefused() {
        val friend = run.server.accounts.of("friend")
        run.launch(InviteCodeHost::class.java).type(friend.inviteCode)
        assertTrue(confirmShows("Invite code activated: +500 coins"))
        assertEquals(500, friend.coins)
        assertEquals(500, me.coins)
        // The second activation is refused and the friend keeps 500, so the reward is paid only
        // once.
        assertTrue(confirmShows("You have already activated an invite code"))
        assertEquals(500, friend.coins)
        assertEquals(listOf(me.uid), friend.invitedFriends)
    }

    @Test
    fun ownAndUnknownCodesAreRefused() {
        run.launch(InviteCodeHost::class.java).type(me.inviteCode)
        assertTrue(confirmShows("You cannot activate your own invite code"))
        run.screen.type("NOCODE12")
        assertTrue(confirmShows("Invalid invite code"))
        // Neither refused code pays out anything.
        assertEquals(0, me.coins)
    }

    @Test
    fun codeFieldStopsAtMaxLength() {
        val screen = run.launch(InviteCodeHost::class.java)
        screen.type("ABCDEFGHIJK")
        assertTrue("ABCDEFGH" in screen.texts())
    }

    @Test
    fun pageShowsMyCodeAndCopyPutsItOnTheClipboard() {
        val screen = run.launch(InvitationActivity::class.java)
        assertTrue(screen.waitUntil { me.inviteCode in screen.texts() })
        screen.tap("COPY")
        val clipboard = run.app.getSystemService(ClipboardManager::class.java)!!
        assertEquals(me.inviteCode, clipboard.primaryClip!!.getItemAt(0).text.toString())
    }
}
