package dialog

import android.app.Activity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.ads.RewardAdListener
import app.ads.RewardAdRequest
import app.data.repo.AdsRepository
import kotlinx.coroutines.launch

/**
 * The reward-ad dialog of one activity: it loads a reward ad from the app's ad network and plays
 * it when asked; a watch to the end goes to the listener of the request it was loaded for.
 */
class DialogScope(private val activity: Activity) {
    private var request: RewardAdRequest? = null
    private var loaded = false
    private var showWhenLoaded = false

    fun load(listener: RewardAdListener) = load(RewardAdRequest(listener))

    fun load(request: RewardAdRequest) {
        this.request = request
        loaded = false
        AdsRepository.provider.loadRewarded(activity) { ok ->
            loaded = ok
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
        loaded = false
        showWhenLoaded = false
        AdsRepository.provider.showRewarded(activity) {
            (activity as LifecycleOwner).lifecycleScope.launch { listener.onRewarded() }
        }
    }

    /** Loads an ad for [listener] and plays it once loaded. */
    fun dispatch(listener: RewardAdListener) {
        load(listener)
        present()
    }
}
