/*
 * Shows rewarded ads for the current activity: it looks up the activity through ActivityTracker,
 * gets that activity's ad dialog from RewardAdManager, and shows it either at once or after a
 * preload delay. The signed-in Firebase user's ad status is fetched on refreshAds or when an
 * observed activity reaches ON_CREATE. That status is written to AdsRepository and mirrored in
 * rewardCount, and ON_RESUME asks the repository to show ads. The view model must be registered as
 * a lifecycle observer for these events to arrive.
 */
package app.comics

import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.ads.RewardAdListener
import app.ads.RewardAdManager
import app.ads.RewardAdRequest
import app.api.RewardApi
import app.data.repo.AdsRepository
import utils.ActivityTracker
import com.britevo.comics.model.dto.TaskReqModel
import com.google.firebase.auth.FirebaseAuth
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class RewardAdViewModel(
    private val rewardApi: RewardApi,
    private val adsRepository: AdsRepository,
    private val userVM: UserViewModel,
) : ViewModel(), LifecycleEventObserver {
    /**
     * Holds the quota from the last successful status fetch and stays 0 until one succeeds.
     */
    private val rewardCount = mutableIntStateOf(0)
    private val lastShownTime = mutableLongStateOf(-1L)
    private val rewardZones = mutableStateOf<List<Any>>(emptyList())
    private val rewardModules = mutableStateOf<List<Any>>(emptyList())

    fun showRewardAd() {
        val activity = ActivityTracker.currentActivity() ?: return
        val dialog = RewardAdManager.getOrNull(activity) ?: return
        dialog.load(RewardAdListener.DEFAULT)
        dialog.present()
    }

    /**
     * With a request, the ad is loaded and the coroutine waits delayMillis, 1000 ms by default,
     * before showing it. Without one, show runs on whatever the dialog already holds.
     */
    suspend fun showRewardAdDelayed(request: RewardAdRequest? = null, delayMillis: Long = 1000L) {
        val activity = runCatching { ActivityTracker.currentActivity() }.getOrNull() ?: return
        val dialog = RewardAdManager.getOrNull(activity) ?: return
        if (request != null) {
            dialog.load(request)
            delay(delayMillis)
        }
        dialog.show()
    }

    fun refreshAds() {
        viewModelScope.launch {
            refreshAdsNow()
        }
    }

    private suspend fun refreshAdsNow() {
        // Today's quota from the server decides whether the activity's dialog loads reward ads.
        val uid = FirebaseAuth.getInstance().currentUser?.uid ?: return
        val status = runCatching { rewardApi.adStatus(TaskReqModel(uid)).data }.getOrNull() ?: return
        adsRepository.status.value = status
        rewardCount.intValue = status.userQuota
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // Events from owners that are not an AppCompatActivity are ignored.
        val activity = source as? AppCompatActivity ?: return
        when (event) {
            Lifecycle.Event.ON_CREATE -> viewModelScope.launch {
                refreshAdsNow()
            }
            Lifecycle.Event.ON_RESUME -> adsRepository.show(activity)
            else -> Unit
        }
    }
}
