/*
 * Draws the task list card. It reads four button colours from the clock-in theme, then hands the
 * list, the title, the colours and the callbacks to TaskListContent inside a rounded surface. The
 * providers are typed as returning Any, and the wrapping lambdas cast their results to Boolean and
 * String?. A provider that returns another type therefore throws ClassCastException when the
 * content calls it.
 */
package app.checkin

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.wnacgtag.comics.common.model.RewardTask

import app.ui.ClockInThemeBrushes

/**
 * Wraps the task list in a full-width rounded surface inset 16dp on each side.
 */
@Composable
fun drawTaskList(
        title: String,
        taskList: List<RewardTask>,
        subtitleProvider: (RewardTask) -> Any,
        claimStateProvider: (RewardTask) -> Any,
        onClaim: (RewardTask) -> Any,
        onGoTo: (RewardTask) -> Any) {
    // These theme colours are read on every composition and are passed down unchanged.
    val gotoBackground = ClockInThemeBrushes.color("cl_task_bg_goto")
    val claimBackground = ClockInThemeBrushes.color("cl_task_bg_claim")
    val gotoText = ClockInThemeBrushes.color("cl_task_text_goto")
    val claimText = ClockInThemeBrushes.color("cl_task_text_claim")
    // Surface clips its content to the shape, so the rows drawn by TaskListContent also get the
    // 12dp rounded corners.
    Surface(
            modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
            shape = RoundedCornerShape(12.dp)
    ) {
        // The arguments are positional, so their order must match the parameter order of
        // TaskListContent. The text colours come before subtitleProvider, and the backgrounds come
        // after it.
        TaskListContent(taskList, title, { claimStateProvider(it) as Boolean }, claimText, gotoText, { subtitleProvider(it) as String? }, claimBackground, gotoBackground, { onClaim(it) }, { onGoTo(it) })
    }
}
