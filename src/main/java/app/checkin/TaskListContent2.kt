package app.checkin

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import com.wnacgtag.comics.common.model.RewardTask

class TaskListContent2(
    private val taskCount: () -> Int,
    private val dayCount: () -> Int,
    private val lastCheckIn: () -> Long,
    private val onCheckIn: () -> Unit,
    private val readTasks: MutableState<List<RewardTask>>,
    private val subtitle: (Any, String) -> Any,
    private val isFinished: (Any, String) -> Any,
    private val onClaim: (Any, String) -> Any,
    private val onGoTo: (Any, String) -> Any,
    private val otherTasks: MutableState<List<RewardTask>>
) : (LazyListScope) -> Unit {

    /**
     * Always adds exactly these four items, in this order, without keys. Both section items
     * receive the same subtitle, finished, claim and go-to handlers; only their state differs.
     */
    override fun invoke(scope: LazyListScope) {
        scope.item { AccountHeaderItem(taskCount) }
        scope.item { CheckInDayItem(dayCount, lastCheckIn, onCheckIn)(this) }
        scope.item { TaskSectionItem(readTasks, subtitle, isFinished, onClaim, onGoTo)(this) }
        scope.item { DayListItem(otherTasks, subtitle, isFinished, onClaim, onGoTo)(this) }
    }

}
