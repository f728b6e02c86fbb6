/*
 * Shows the daily task section inside a lazy item, expanding and fading in while the task list is
 * non-empty and shrinking and fading out when it becomes empty. The content builds a
 * TaskSectionContent with kind 0 and invokes it with the AnimatedVisibilityScope. It maps
 * dailySection, otherSection, headerContent and footerContent to the read, read-status, claim and
 * complete callbacks, in that order.
 */
package app.checkin

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.wnacgtag.comics.common.model.RewardTask

class TaskSectionItem(
    val tasksState: MutableState<List<RewardTask>>,
    val dailySection: (Any, String) -> Any,
    val otherSection: (Any, String) -> Any,
    val headerContent: (Any, String) -> Any,
    val footerContent: (Any, String) -> Any
) : @Composable (LazyItemScope) -> Unit {

    @Composable
    override fun invoke(scope: LazyItemScope) {
        AnimatedVisibility(
            tasksState.value.isNotEmpty(),
            modifier = Modifier.fillMaxWidth(),
            enter = expandVertically() + fadeIn(),
            exit = shrinkVertically() + fadeOut(),
            content = { TaskSectionContent(
                onReadClick = dailySection,
                onReadStatus = otherSection,
                onClaimClick = headerContent,
                onCompleteClick = footerContent,
                tasksState = tasksState,
                kind = 0
            )(this) }
        )
        // The 1dp spacer sits outside AnimatedVisibility, so it stays in the item even while the
        // section is hidden.
        Spacer(modifier = Modifier.height(1.dp))
    }
}
