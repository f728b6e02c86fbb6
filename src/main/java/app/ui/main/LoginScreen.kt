/*
 * A half-dimmed full-screen box holds a bottom card in the theme's primary colour. The card has a
 * title row with a close button, a line of text, and a Google button. Tapping the button asks
 * Google Sign-In for a silent sign-in with the default options. A returned account goes, with the
 * view model and the listener, to LazyScreenLambda(3); a missing one goes to the listener's
 * onLinkFailed. The listener turns both outcomes into toasts, and on success it also finishes the
 * activity, which closes the card.
 */
package app.ui.main

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.auth.GoogleLinkListener
import app.reader.AccountViewModel
import app.toast.Toaster
import app.reader.LinkGoogleBlock
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import com.britevo.comics.activity.FloatLoginActivity
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.firebase.auth.FirebaseUser
import app.ui.screen.LazyScreenLambda

/** The floating login card over the page below: sign in with a Google account, or close it. */
@Composable
fun LoginScreen(activity: FloatLoginActivity) {
    // The view model is held by remember, not by the activity's ViewModelStore, so it lasts only
    // as long as this composition.
    val viewModel = remember { AccountViewModel() }
    // Remembered so every tap passes the same listener, which holds the activity from the first
    // composition.
    val listener = remember {
        object : GoogleLinkListener {
            override fun onLinked(user: FirebaseUser) {
                Toaster.show("Signed in as ${user.email}")
                // Finishing the activity is the only way a sign-in closes the card.
                activity.finish()
            }

            /**
             * A failure only shows the message; the card stays open for another try.
             */
            override fun onLinkFailed(message: String) = Toaster.show(message)
        }
    }
    // Half-transparent black dims the page below, and the card sits at the bottom across the full
    // width.
    Box(Modifier.fillMaxSize().background(Color.Black.copy(alpha = 0.5f)), contentAlignment = Alignment.BottomCenter) {
        Column(
            Modifier.fillMaxWidth()
                .background(MaterialTheme.colors.primary, RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp))
                .padding(20.dp),
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // weight(1f) gives the title all the width the close button leaves, pushing the
                // button to the row's end.
                Text("Sign in", Modifier.weight(1f), Color.White, 18.sp, fontWeight = FontWeight.Bold)
                // Closing only finishes the activity; nothing is signed in.
                IconButton(onClick = activity::finish) { CloseIconContent(null, null, 0) }
            }
            Text("Keep your coins, purchases and reading history on every device.", color = Color.White)
            Button(
                onClick = {
                    GoogleSignIn.getClient(activity, GoogleSignInOptions.DEFAULT_SIGN_IN).silentSignIn().addOnCompleteListener {
                        val account = it.result
                        // A null account goes to onLinkFailed, with the task's exception message
                        // or "Sign-in failed" when there is none.
                        if (account != null) {
                            LazyScreenLambda(3, viewModel, account, listener)(null)
                        } else {
                            listener.onLinkFailed(it.exception?.message ?: "Sign-in failed")
                        }
                    }
                },
                Modifier.fillMaxWidth().padding(top = 20.dp),
                colors = ButtonDefaults.buttonColors(Color.White, Color.Black),
            ) { Text("Sign in with Google") }
        }
    }
}
