/*
 * Two entry points draw the same check-in week row. The task page's version insets it by 10dp and
 * passes the real last check-in time. The dialog's version draws it over a gradient with a 16dp
 * inset, and tapping its open card closes the dialog.
 */
package app.checkin

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * The task page's check-in week: [dayCount] days are checked, and today's card checks in
 * ([onClick]) while [rewardId], the time of the last check-in, is not today.
 */
@Composable
fun CheckInProgress(modifier: Modifier, dayCount: Int, rewardId: Long, onClick: () -> Unit) {
    Box(modifier.padding(10.dp)) {
        weekRow(dayCount, rewardId, onClick)
    }
}

/**
 * The check-in dialog's week over its [gradientColor]: [dialogCount] days are checked, and
 * today's card, still open, closes the dialog ([onDismiss]) that asked for today's check-in.
 */
@Composable
fun CheckInProgress(dialogCount: Int, gradientColor: Color, onDismiss: () -> Unit) {
    // The background comes before the padding in the chain, so the gradient also fills the 16dp
    // inset.
    Box(Modifier.background(gradientColor).padding(16.dp)) {
        // 0L stands for no check-in time, so today's card stays open, and tapping it runs
        // onDismiss.
        weekRow(dialogCount, 0L, onDismiss)
    }
}
