/*
 * An observer that refreshes the user's profile and then the user's status through the
 * UserViewModel on every resume of the lifecycle it is added to.
 */
package app.reader

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.comics.UserViewModel

/** Refreshes the user's profile and status each time the screen comes back to the front. */
class ScreenLifecycleObserver(private val userViewModel: UserViewModel) : DefaultLifecycleObserver {
    override fun onResume(owner: LifecycleOwner) {
        userViewModel.refreshProfile()
        userViewModel.refreshStatus()
    }
}
