package app.checkin

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState

class TaskListContent2(
    private val taskCount: () -> Int,
    private val onOpenTasks: () -> Unit,
    private val onAddTask: () -> Unit,
    private val onEditTask: () -> Unit,
    private val readTasks: MutableState<*>,
    private val headerContent: Function2<*, *, *>,
    private val tasksContent: Function2<*, *, *>,
    private val footerContent: Function2<*, *, *>,
    private val emptyContent: Function2<*, *, *>,
    private val otherTasks: MutableState<*>
) : (LazyListScope) -> Unit {

    /**
     * Always adds exactly these four items, in this order, without keys. Both section items
     * receive the same header, tasks, footer and empty content; only their state differs.
     */
    override fun invoke(scope: LazyListScope) {
        scope.item { AccountHeaderItem(taskCount) }
        scope.item { CheckInDayItem(onOpenTasks, onAddTask, onEditTask) }
        scope.item { TaskSectionItem(readTasks, headerContent, tasksContent, footerContent, emptyContent) }
        scope.item { DayListItem(otherTasks, headerContent, tasksContent, footerContent, emptyContent) }
    }

}
