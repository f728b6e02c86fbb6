/*
 * Two outcomes of a Google link, with one callback for each.
 */
package app.auth

import com.google.firebase.auth.FirebaseUser

/** Hears how linking a Google account to the app's user ended. */
interface GoogleLinkListener {
    fun onLinked(user: FirebaseUser)

    fun onLinkFailed(message: String)
}
