/*
 * Undoes what an effect registered when Compose disposes it, and casts the target by kind.
 */
package screens

import android.app.Activity
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState
import app.ads.RewardAdManager

/**
 * Ends an effect by undoing what it registered: kind 0 clears the state it filled, kind 1 drops
 * the activity's reward-ad dialog.
 */
class DisposeResult(private val target: Any, private val kind: Int) : DisposableEffectResult {
    @Suppress("UNCHECKED_CAST")
    override fun dispose() {
        when (kind) {
            // Any kind other than 0 takes the target as an Activity, and a target of the wrong
            // type throws on dispose.
            0 -> (target as MutableState<Any?>).value = null
            else -> RewardAdManager.activityDialogs.remove(target as Activity)
        }
    }
}
