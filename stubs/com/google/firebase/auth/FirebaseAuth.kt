// Stand-in for Firebase Authentication (a sign-in service, not rebuilt): one signed-in user on this
// device, with an id made on first use. A Google credential (an unsigned JWT from the Google
// Sign-In stand-in) links its account to that user, or signs in the user it was linked to before.
package com.google.firebase.auth

import android.util.Base64
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import org.json.JSONObject
import java.util.UUID

class FirebaseUser(val uid: String) {
    var email: String? = null
        private set
    var displayName: String? = null
        private set
    val isAnonymous get() = email == null

    fun linkWithCredential(credential: AuthCredential): Task<AuthResult> {
        val auth = FirebaseAuth.getInstance()
        if (!isAnonymous || credential.subject in auth.linked) {
            return TaskCompletionSource<AuthResult>().apply { setException(FirebaseAuthUserCollisionException("This credential is already linked to a user")) }.task
        }
        email = credential.email
        displayName = credential.name
        auth.linked[credential.subject] = this
        return TaskCompletionSource<AuthResult>().apply { setResult(AuthResult(this@FirebaseUser)) }.task
    }
}

/** A credential of a sign-in provider, with the account that its ID token names. */
class AuthCredential(val provider: String, idToken: String) {
    /**
     * The token payload is decoded without checking its signature, which Firebase verifies with
     * the provider.
     */
    private val claims = JSONObject(String(Base64.decode(idToken.split('.')[1], Base64.URL_SAFE)))
    val subject: String = claims.getString("sub")
    val email: String? = claims.optString("email").ifEmpty { null }
    val name: String? = claims.optString("name").ifEmpty { null }
}

object GoogleAuthProvider {
    @JvmStatic
    fun getCredential(idToken: String, accessToken: String?) = AuthCredential("google.com", idToken)
}

class AuthResult(val user: FirebaseUser)

class FirebaseAuthUserCollisionException(message: String) : Exception(message)

class FirebaseAuth private constructor() {
    /**
     * A user with a random id is signed in from the start here, unlike Firebase Auth, where
     * currentUser is null until a sign-in.
     */
    var currentUser: FirebaseUser? = FirebaseUser(UUID.randomUUID().toString())
        private set
    internal val linked = HashMap<String, FirebaseUser>()

    /** Signs in the user that the credential's account was linked to, or links it to a new user. */
    fun signInWithCredential(credential: AuthCredential): Task<AuthResult> {
        val user = linked[credential.subject]
            ?: FirebaseUser(UUID.randomUUID().toString()).also { it.linkWithCredential(credential) }
        currentUser = user
        return TaskCompletionSource<AuthResult>().apply { setResult(AuthResult(user)) }.task
    }

    companion object {
        private val instance = FirebaseAuth()

        @JvmStatic
        fun getInstance() = instance
    }
}
