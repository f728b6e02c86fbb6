/*
 * Keeps each activity's reward-ad dialog and handles a finished reward ad: it counts the ad,
 * reports it for the signed-in user and stores the quota the server returns.
 */
package app.ads

import android.app.Activity
import app.api.RewardApi
import app.data.repo.AdsRepository
import app.store.CounterKeys
import app.toast.Toaster
import com.britevo.comics.model.dto.TaskReqModel
import com.google.firebase.auth.FirebaseAuth
import dialog.DialogScope
import org.koin.mp.KoinPlatform

/** The reward-ad dialog of each activity whose screen plays reward ads, while that screen is shown. */
object RewardAdManager {
    val activityDialogs = HashMap<Activity, DialogScope>()

    fun getOrNull(activity: Activity): DialogScope? = activityDialogs[activity]

    /**
     * A null activity, or one with no dialog, gives null.
     */
    fun find(activity: Activity?): DialogScope? = activity?.let(::getOrNull)
}

/**
 * What a reward ad watched to the end brings: the watch counts for today's tasks and is reported
 * to the server, which adds the reward while the day's quota lasts.
 */
open class RewardAdListener {
    open suspend fun onRewarded() {
        val counter = CounterKeys.watchAdsCounterItem
        // An unset counter counts as 0, so the first watch stores 1, and a stored 2 becomes 3.
        counter.value = (counter.value as Int? ?: 0) + 1
        // The watch is already counted, and only the report is skipped without a user.
        val uid = FirebaseAuth.getInstance().currentUser?.uid ?: return
        val answer = runCatching { KoinPlatform.getKoin().get<RewardApi>().adReward(TaskReqModel(uid)) }
            .getOrElse { return Toaster.show(it.message) }
        // Answer data replaces the stored quota; without it, the server's message is shown.
        answer.data?.let { AdsRepository.status.value = it } ?: Toaster.show(answer.message)
    }

    /** The listener of the app's own reward ads. */
    companion object DEFAULT : RewardAdListener()
}

/** A reward ad to load, and who hears of its reward. */
class RewardAdRequest(val listener: RewardAdListener = RewardAdListener.DEFAULT)
