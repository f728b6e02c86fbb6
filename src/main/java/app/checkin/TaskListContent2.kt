package app.checkin

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import com.wnacgtag.comics.common.model.RewardTask

class TaskListContent2(
    private val taskCount: () -> Int,
    private val onOpenTasks: () -> Int,
    private val onAddTask: () -> Long,
    private val onEditTask: () -> Unit,
    private val readTasks: MutableState<List<RewardTask>>,
    private val headerContent: (Any, String) -> Any,
    private val tasksContent: (Any, String) -> Any,
    private val footerContent: (Any, String) -> Any,
    private val emptyContent: (Any, String) -> Any,
    private val otherTasks: MutableState<List<RewardTask>>
) : (LazyListScope) -> Unit {

    /**
     * Always adds exactly these four items, in this order, without keys. Both section items
     * receive the same header, tasks, footer and empty content; only their state differs.
     */
    override fun invoke(scope: LazyListScope) {
        scope.item { AccountHeaderItem(taskCount) }
        scope.item { CheckInDayItem(onOpenTasks, onAddTask, onEditTask)(this) }
        scope.item { TaskSectionItem(readTasks, headerContent, tasksContent, footerContent, emptyContent)(this) }
        scope.item { DayListItem(otherTasks, headerContent, tasksContent, footerContent, emptyContent)(this) }
    }

}
