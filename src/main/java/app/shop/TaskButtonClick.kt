/*
 * Only a claim state holding Boolean true claims the reward; false or any other value sends the
 * task to onGoTo instead.
 */
package app.shop

import androidx.compose.runtime.State
import com.wnacgtag.comics.common.model.RewardTask

/**
 * The click of a task row's button ([kind] 5): it claims the task's reward while the claim state
 * holds, else goes to the task.
 */
class TaskButtonClick(
    val kind: Int,
    private val onClaim: (RewardTask) -> Unit,
    private val task: RewardTask,
    private val onGoTo: (RewardTask) -> Unit,
    private val claimState: State<Any>,
) : () -> Unit {
    override fun invoke() = if (claimState.value == true) onClaim(task) else onGoTo(task)
}
