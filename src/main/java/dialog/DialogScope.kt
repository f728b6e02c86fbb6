/*
 * Keeps one screen's current dialog as Compose state and, apart from it, the state of one reward
 * ad. Calling show with content replaces any dialog already up. The ad follows load, then present
 * or show. Loading needs a non-null activity, and that activity must also be a LifecycleOwner;
 * each loaded ad plays at most once.
 */
package dialog

import android.app.Activity
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.ads.RewardAdListener
import app.ads.RewardAdRequest
import app.data.repo.AdsRepository
import kotlinx.coroutines.launch

/**
 * The dialogs of one screen: the one shown, if any, is drawn by [Host] over the screen, on a scrim
 * that dismisses it when tapped. Registered for its activity with the reward-ad manager, it also
 * loads a reward ad from the app's ad network and plays it when asked; a watch to the end goes to
 * the listener of the request it was loaded for.
 */
class DialogScope(private val activity: Activity? = null) {
    /**
     * Null when no dialog is shown; setting it recomposes Host.
     */
    private val shown = mutableStateOf<(@Composable DialogScope.() -> Unit)?>(null)

    fun show(content: @Composable DialogScope.() -> Unit) {
        shown.value = content
    }

    fun dismiss() {
        shown.value = null
    }

    @Composable
    fun Host() {
        // Returns before drawing anything when no dialog is set.
        val content = shown.value ?: return
        Box(
            Modifier.fillMaxSize().background(Color.Black.copy(alpha = 0.5f)).clickable { dismiss() },
            contentAlignment = Alignment.Center,
        ) {
            Box(Modifier.padding(32.dp)) { content() }
        }
    }

    private var request: RewardAdRequest? = null
    private var loaded = false
    private var showWhenLoaded = false

    fun load(listener: RewardAdListener) = load(RewardAdRequest(listener))

    fun load(request: RewardAdRequest) {
        this.request = request
        // A new load drops the readiness of any earlier ad, and its request replaces the previous
        // one, so the reward goes to the latest listener.
        loaded = false
        AdsRepository.provider.loadRewarded(activity!!) { ok ->
            loaded = ok
            // If present was called before loading finished, the ad plays as soon as this callback
            // reports success; a failed load leaves that request pending for the next load.
            if (ok && showWhenLoaded) show()
        }
    }

    /** Plays the ad as soon as it has loaded. */
    fun present() {
        if (loaded) show() else showWhenLoaded = true
    }

    /** Plays the loaded ad now; without one it does nothing. */
    fun show() {
        val listener = request?.listener ?: return
        if (!loaded) return
        // Cleared before playing, so a second show does nothing until another ad has loaded.
        loaded = false
        showWhenLoaded = false
        // The reward callback runs onRewarded in a coroutine of the activity's lifecycle scope,
        // which is cancelled if the activity is destroyed; the cast throws if the activity is not
        // a LifecycleOwner.
        AdsRepository.provider.showRewarded(activity!!) {
            (activity as LifecycleOwner).lifecycleScope.launch { listener.onRewarded() }
        }
    }

    /** Loads an ad for [listener] and plays it once loaded. */
    fun dispatch(listener: RewardAdListener) {
        // load resets readiness first, so present always waits for this new ad rather than an
        // earlier one.
        load(listener)
        present()
    }
}
