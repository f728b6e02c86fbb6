package app.checkin

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** The check-in week under the name its restart lambda calls: [CheckInProgress] with these arguments. */
@Composable
fun RewardItem(modifier: Modifier, dayCount: Int, rewardId: Long, onClick: () -> Unit) =
    CheckInProgress(modifier, dayCount, rewardId, onClick)
