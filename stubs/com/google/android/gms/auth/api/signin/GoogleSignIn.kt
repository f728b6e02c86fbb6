// Stand-in for Google Sign-In (a sign-in service, not rebuilt): with no account picker, it signs in
// as the device's Google account, the first of type "com.google" in the AccountManager, else as an
// account named from the device id. Its ID token is an unsigned JWT carrying the account.
package com.google.android.gms.auth.api.signin

import android.accounts.AccountManager
import android.app.Activity
import android.provider.Settings
import android.util.Base64
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import org.json.JSONObject

class GoogleSignInAccount(val id: String, val email: String, val displayName: String, val idToken: String)

class GoogleSignInOptions private constructor() {
    companion object {
        @JvmField
        val DEFAULT_SIGN_IN = GoogleSignInOptions()
    }
}

class GoogleSignInClient(private val activity: Activity) {
    fun silentSignIn(): Task<GoogleSignInAccount> {
        val device = AccountManager.get(activity).getAccountsByType("com.google").firstOrNull()?.name
        val email = device ?: "reader.${Settings.Secure.getString(activity.contentResolver, Settings.Secure.ANDROID_ID) ?: "device"}@gmail.com"
        val id = Integer.toUnsignedString(email.hashCode())
        val name = email.substringBefore('@')
        val claims = JSONObject().put("sub", id).put("email", email).put("name", name).toString()
        val token = listOf("""{"alg":"none"}""", claims).joinToString(".", postfix = ".") {
            Base64.encodeToString(it.toByteArray(), Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP)
        }
        // Always succeeds with an ID token; Google's silentSignIn fails without an earlier sign-in
        // and gives an ID token only when the options request one.
        return TaskCompletionSource<GoogleSignInAccount>().apply { setResult(GoogleSignInAccount(id, email, name, token)) }.task
    }
}

object GoogleSignIn {
    @JvmStatic
    fun getClient(activity: Activity, options: GoogleSignInOptions) = GoogleSignInClient(activity)
}
