/*
 * Holds the task page's state as Compose states and refreshes it from the reward API. Every action
 * goes through send, which needs a signed-in user and calls the endpoint. On success, send
 * overwrites the balance, the day count, the last check-in and both task lists from the returned
 * state, then runs an optional follow-up. Progress is read from local counters, not from the
 * server, and compared against each task's target.
 */
package app.checkin

import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api.RewardApi
import app.comics.RewardAdViewModel
import app.dispatch.AppRouter
import app.store.CounterKeys
import app.toast.Toaster
import com.britevo.comics.model.dto.BaseResp
import com.britevo.comics.model.dto.TaskReqModel
import com.britevo.comics.model.dto.TaskStateModel
import com.google.firebase.auth.FirebaseAuth
import com.wnacgtag.comics.common.model.RewardTask
import kotlinx.coroutines.launch

/**
 * The task page from the server: the coin balance, the check-in week and the daily ("read") and
 * other task lists. A task's progress is today's count of its counter in [CounterKeys].
 */
class TaskViewModel(private val api: RewardApi, private val rewardAds: RewardAdViewModel) : ViewModel() {
    val readTasks = mutableStateOf(emptyList<RewardTask>())
    val otherTasks = mutableStateOf(emptyList<RewardTask>())
    val balance = mutableIntStateOf(0)
    val dayCount = mutableIntStateOf(0)

    /** When the user last checked in; today's card stays open until that is today. */
    val lastCheckIn = mutableLongStateOf(0L)

    /** The index of the day just checked in, which the "Congratulations" dialog is shown for. */
    val checkedInDay = mutableStateOf<Int?>(null)

    /**
     * Failures end either silently or with a toast, and never change state. With no signed-in
     * user, send returns before making a request. A thrown call shows its message. An answer
     * without data shows the server's message.
     */
    private fun send(
        call: suspend (TaskReqModel) -> BaseResp<TaskStateModel>,
        request: (String) -> TaskReqModel = { TaskReqModel(it) },
        then: (TaskStateModel) -> Unit = {},
    ) = viewModelScope.launch {
        val uid = FirebaseAuth.getInstance().currentUser?.uid ?: return@launch
        val answer = runCatching { call(request(uid)) }.getOrElse { return@launch Toaster.show(it.message) }
        val state = answer.data ?: return@launch Toaster.show(answer.message)
        balance.intValue = state.coins
        dayCount.intValue = state.dayCount
        lastCheckIn.longValue = state.lastCheckIn
        readTasks.value = state.readTasks
        otherTasks.value = state.otherTasks
        // Runs after all states are written, so the follow-up sees the updated values.
        then(state)
    }

    fun refresh() = send(api::tasks)

    /** Checks in for today; the server adds the day's coins, once a day. */
    fun checkIn() {
        // After a check-in, dayCount counts the checked days, so subtracting one gives a
        // zero-based index. For example, the fourth check-in shows the dialog for index 3.
        send(api::checkIn) { checkedInDay.value = it.dayCount - 1 }
    }

    /** Claims the reward of a finished [task] of the [tag] list. */
    fun claim(task: Any, tag: String): Any = send(api::claim, { TaskReqModel(it, (task as RewardTask).taskId, progress(task)) })

    /** "Go to" of an unfinished task: its page, or a reward ad for the task that has none. */
    fun goTo(task: Any, tag: String): Any = (task as RewardTask).route?.let { AppRouter.navigateTo(it, null) } ?: rewardAds.showRewardAd()

    /** How far the task of [taskId] in the [tag] list got, as "done/target". */
    fun subtitle(taskId: Any, tag: String): Any = task(taskId, tag)?.let { "${progress(it)}/${it.target}" } ?: ""

    /**
     * An unknown taskId counts as not finished.
     */
    fun isFinished(taskId: Any, tag: String): Any = task(taskId, tag)?.let { progress(it) >= it.target } ?: false

    /**
     * Any tag other than "read" searches otherTasks. taskId is compared with equals, so it must
     * have the same type as the task's id to match.
     */
    private fun task(taskId: Any, tag: String) = (if (tag == "read") readTasks else otherTasks).value.firstOrNull { it.taskId == taskId }

    /** Today's count of the task's counter; reading time, kept in milliseconds, counts in minutes. */
    fun progress(task: RewardTask): Int {
        // readTimeCounter returns early after converting milliseconds to whole minutes; for
        // example, 150000 ms gives 2. An unknown counter name gives 0, so such a task finishes
        // only when its target is 0 or below.
        val counter = when (task.counter) {
            "readTimeCounter" -> return ((CounterKeys.readTimeCounterItem.value as Long?) ?: 0L).div(60_000).toInt()
            "watchAdsCounter" -> CounterKeys.watchAdsCounterItem
            "unlockChapterCounter" -> CounterKeys.unlockChapterCounterItem
            "rechargeTimesCounter" -> CounterKeys.rechargeTimesCounterItem
            else -> return 0
        }
        // An unset counter counts as 0.
        return counter.value as Int? ?: 0
    }
}
