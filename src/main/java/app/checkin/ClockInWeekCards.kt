/*
 * Makes the top-level DAY 7 card reachable through an object.
 */
package app.checkin

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** The week's cards under the name their restart lambdas call them by. */
object ClockInWeek {
    /** The DAY 7 card: [isExpanded] is its checked state and [hasError] its selected state. */
    @Composable
    fun day7Card(modifier: Modifier, isExpanded: Boolean, hasError: Boolean, onClick: () -> Unit) {
        // The package qualifier makes this call reach the top-level function instead of recursing
        // into this member.
        app.checkin.day7Card(modifier, isExpanded, hasError, onClick)
    }
}
