/*
 * Renders one lazy-list item for the check-in panel: a header with a background image and two
 * white title lines stacked over it, followed by a CheckInProgress row. The header Box takes its
 * height from IntrinsicSize.Min, so the text column's fillMaxHeight and centered spacing work
 * against that measured height. The day count and reward id come from providers during composition
 * and go straight to CheckInProgress along with onClick.
 */
package app.checkin

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.toonwave.toonapp.R

class CheckInDayItem(
    val dayCountProvider: () -> Int,
    val rewardIdProvider: () -> Long,
    val onClick: () -> Unit
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        Column {
            // Height comes from the children's minimum intrinsic heights; without
            // IntrinsicSize.Min the fillMaxHeight text column below would have no bounded height
            // to fill.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(IntrinsicSize.Min)
            ) {
                // offset moves the drawn image 16dp down without changing the space it takes in
                // the Box.
                Image(
                    painter = painterResource(R.drawable.ic_reward_clockin_panel_header),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(horizontal = 16.5.dp)
                        .offset(y = 16.dp)
                )
                Column(
                    modifier = Modifier
                        .padding(top = 32.dp)
                        .padding(horizontal = 32.dp)
                        .fillMaxHeight(),
                    verticalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterVertically)
                ) {
                    Text(
                        text = "7 Day",
                        color = Color.White,
                        fontSize = 20.sp, fontWeight = FontWeight.Bold,
                        lineHeight = 20.sp
                    )
                    Text(
                        text = "Check in rewards",
                        color = Color.White,
                        fontSize = 16.sp,
                        lineHeight = 16.sp
                    )
                }
            }
            // The providers are called here, during composition, so any snapshot state they read
            // ties recomposition to this item.
            CheckInProgress(
                modifier = Modifier
                    .padding(horizontal = 6.dp),
                dayCount = dayCountProvider(),
                rewardId = rewardIdProvider(),
                onClick = onClick
            )
        }
    }
}
