/*
 * Holds the reward-ad provider and a Compose state with the server's ad quota. It loads a reward
 * ad only while quota remains.
 */
package app.data.repo

import ads.AdProvider
import ads.IronSourceProvider
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.mutableStateOf
import app.ads.RewardAdListener
import app.ads.RewardAdManager
import com.britevo.comics.model.dto.AdvtStatusModel

/** The app's reward ads: the network they play from, and today's quota from the server. */
object AdsRepository {
    val provider: AdProvider = IronSourceProvider
    val status = mutableStateOf(AdvtStatusModel())

    /** While today's quota lasts, has the activity's reward-ad dialog load an ad, ready to play. */
    fun show(activity: AppCompatActivity) {
        val quota = status.value
        // The check is strictly less than, so with userQuota 3 and totalQuota 3 nothing loads. If
        // the activity has no manager, nothing happens either.
        if (quota.userQuota < quota.totalQuota) RewardAdManager.getOrNull(activity)?.load(RewardAdListener.DEFAULT)
    }
}
