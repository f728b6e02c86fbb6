/*
 * Draws one task section by passing a localized title, the current task list and four
 * RewardTaskHandler callbacks to drawTaskList. kind 0 selects the daily title and handler modes
 * 0–3; any other kind selects the other-task title and modes 4–7. Reading tasksState.value during
 * composition makes the section recompose whenever that list is replaced.
 */
package app.checkin

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource

import com.toonwave.toonapp.R
import com.wnacgtag.comics.common.model.RewardTask

class TaskSectionContent(
    val onReadClick: (Any, String) -> Any,
    val onReadStatus: (Any, String) -> Any,
    val onClaimClick: (Any, String) -> Any,
    val onCompleteClick: (Any, String) -> Any,
    val tasksState: MutableState<List<RewardTask>>,
    val kind: Int
) : @Composable (AnimatedVisibilityScope) -> Unit {
    @Composable
    override fun invoke(scope: AnimatedVisibilityScope) {
        when (kind) {
            0 -> {
                // Each handler is remembered against its lambda, so a new wrapper is built only
                // when that lambda instance changes, which keeps callback identity stable across
                // recompositions.
                drawTaskList(
                    stringResource(R.string.daily_task), tasksState.value,
                    remember(onReadClick) { RewardTaskHandler(onReadClick, 0) },
                    remember(onReadStatus) { RewardTaskHandler(onReadStatus, 1) },
                    remember(onClaimClick) { RewardTaskHandler(onClaimClick, 2) },
                    remember(onCompleteClick) { RewardTaskHandler(onCompleteClick, 3) }
                )
            }
            else -> {
                // Mode 7 lands in RewardTaskHandler's else branch, which behaves like mode 6.
                drawTaskList(
                    stringResource(R.string.other_task), tasksState.value,
                    remember(onReadClick) { RewardTaskHandler(onReadClick, 4) },
                    remember(onReadStatus) { RewardTaskHandler(onReadStatus, 5) },
                    remember(onClaimClick) { RewardTaskHandler(onClaimClick, 6) },
                    remember(onCompleteClick) { RewardTaskHandler(onCompleteClick, 7) }
                )
            }
        }
    }
}
