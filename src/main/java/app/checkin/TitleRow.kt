/*
 * Picks one of two composables based on layoutMode and passes the stored values to it.
 * mapObjectState is cast to Modifier in mode 0 and to String otherwise. A value of the wrong type
 * therefore throws ClassCastException during composition.
 */
package app.checkin

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui3.TextSection

/**
 * Re-invokes the day 7 card when [layoutMode] is 0, otherwise the text section.
 */
internal class TitleRow(
    private val mapObjectState: Any?,
    private val hasError: Boolean,
    private val isExpanded: Boolean,
    private val onClick: () -> Unit,
    private val layoutMode: Int
) {
    @Composable
    operator fun invoke() {
        // Any value other than 0, including negative ones, takes the TextSection branch.
        when (layoutMode) {
            0 -> ClockInWeek.day7Card(
                modifier = mapObjectState as Modifier,
                isExpanded = hasError,
                hasError = isExpanded,
                onClick = onClick
            )
            else -> TextSection(
                title = mapObjectState as String,
                isExpanded = hasError,
                hasError = isExpanded,
                onClick = onClick
            )
        }
    }
}
