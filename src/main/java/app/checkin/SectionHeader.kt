/*
 * Keeps six values and forwards them, unchanged and in order, to dayCard each time it is invoked
 * as a composable. It holds no state of its own.
 */
package app.checkin

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Re-invokes [ClockInWeek.dayCard] with the captured arguments.
 */
internal class SectionHeader(
    private val headerData: Modifier,
    private val titleModifier: Boolean,
    private val dueColor: Boolean,
    private val title: String,
    private val taskId: Int,
    private val taskType: () -> Unit
) {
    @Composable
    operator fun invoke() {
        dayCard(
            headerData,
            titleModifier,
            dueColor,
            title,
            taskId,
            taskType
        )
    }
}
