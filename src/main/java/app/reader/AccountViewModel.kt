/*
 * Keeps the Firebase user as Compose state and links or signs in with a Google credential.
 * linkGoogle awaits Firebase tasks through a private suspending adapter, then publishes the
 * resulting user to currentUser.
 */
package app.reader

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.tasks.Task
import com.google.firebase.auth.AuthResult
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.auth.GoogleAuthProvider
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

/** The user of this device, signed in with Firebase, and linking a Google account to it. */
class AccountViewModel : ViewModel() {
    private val auth = FirebaseAuth.getInstance()
    /**
     * This holds the user present when the view model was created. Within this class, only
     * linkGoogle changes it.
     */
    val currentUser = mutableStateOf(auth.currentUser)

    /**
     * Links the Google account to the current user. A user who already has a Google account, or an
     * account that was linked before, signs in as the user of that account instead.
     */
    suspend fun linkGoogle(account: GoogleSignInAccount): FirebaseUser {
        val credential = GoogleAuthProvider.getCredential(account.idToken, null)
        val user = auth.currentUser
        val linked = if (user != null && user.isAnonymous) {
            // Linking is tried only for an anonymous user. Any failure is swallowed, so the
            // sign-in below runs instead.
            runCatching { user.linkWithCredential(credential).await() }.getOrNull()
        } else {
            null
        }
        // An exception from this sign-in is not caught and reaches the caller.
        val result = linked ?: auth.signInWithCredential(credential).await()
        currentUser.value = result.user
        return result.user
    }

    private suspend fun Task<AuthResult>.await(): AuthResult = suspendCoroutine { continuation ->
        addOnCompleteListener {
            val error = it.exception
            // A task with no exception counts as a success, and the !! throws if its result is
            // null.
            if (error == null) continuation.resume(it.result!!) else continuation.resumeWithException(error)
        }
    }
}
