/*
 * Signs in through the floating login screen with a Google account placed in the Robolectric
 * account manager, then checks the Firebase current user for that address.
 */
package app

import android.accounts.Account
import android.accounts.AccountManager
import com.britevo.comics.activity.FloatLoginActivity
import com.google.firebase.auth.FirebaseAuth
import harness.AppTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class LoginTest : AppTest() {
    private fun signInAs(email: String): FloatLoginActivity {
        val manager = AccountManager.get(run.app)
        // Removing earlier Google accounts leaves only the named one on the device when sign-in
        // starts.
        manager.getAccountsByType("com.google").forEach { manager.removeAccountExplicitly(it) }
        shadowOf(manager).addAccount(Account(email, "com.google"))
        // The "from" extra is read back as login.from in signInSetsCurrentUser.
        val screen = run.launch(FloatLoginActivity::class.java) { putExtra("from", "mine") }
        screen.tap("Sign in with Google")
        assertTrue(screen.waitUntil { run.activity.isFinishing })
        return run.activity as FloatLoginActivity
    }

    @Test
    fun signInSetsCurrentUser() {
        val login = signInAs("reader@example.com")
        assertEquals("mine", login.from)
        assertEquals("reader@example.com", FirebaseAuth.getInstance().currentUser!!.email)
    }

    @Test
    fun anotherAccountSignsInItsOwnUser() {
        signInAs("first@example.com")
        val first = FirebaseAuth.getInstance().currentUser!!
        signInAs("second@example.com")
        assertNotEquals(first.uid, FirebaseAuth.getInstance().currentUser!!.uid)
        // Signing in again with the first address gives back the first uid, so each account keeps
        // its own user.
        signInAs("first@example.com")
        assertEquals(first.uid, FirebaseAuth.getInstance().currentUser!!.uid)
    }
}
