/*
 * Runs the account link as a suspending block and reports the outcome to the listener:
 * linkGoogle's result on success, otherwise the exception's message, or a fixed text when it has
 * none.
 */
package app.reader

import app.auth.GoogleLinkListener
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import kotlinx.coroutines.CoroutineScope

/** Links the signed-in Google account to the app's user and tells [listener] how it ended. */
class LinkGoogleBlock(
    private val listener: GoogleLinkListener,
    private val account: GoogleSignInAccount,
    private val viewModel: AccountViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        runCatching { viewModel.linkGoogle(account) }
            .onSuccess { listener.onLinked(it) }
            .onFailure { listener.onLinkFailed(it.message ?: "Sign-in failed") }
    }
}
