/*
 * Lays out one list row of two equal tappable tiles, a wallet tile and a daily-reward tile, and
 * each tile calls its own callback when clicked. Both tiles follow the same recipe. Each has a
 * background image with a bottom-aligned pair of coloured labels drawn over it, all clipped to
 * rounded corners.
 */
package app.premium.gem

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.LazyItemContent
import com.toonwave.toonapp.R

/**
 * The callbacks are invoked only from the click handlers below, and the class keeps no state of
 * its own.
 */
class WalletRewardItem(
    val onWalletClick: () -> Unit,
    val onRewardClick: () -> Unit
) : LazyItemContent {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        // There is 16dp of space between the tiles, and each tile's weight splits the rest of the
        // row's width evenly.
        Row(
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // aspectRatio(2.2f) derives height from width, so a 150dp-wide tile is about 68dp
            // tall. clip comes before clickable so that the press indication is cut to the same
            // rounded shape.
            Box(
                modifier = Modifier
                    .weight(1f)
                    .aspectRatio(2.2f)
                    .clip(RoundedCornerShape(8.dp))
                    .clickable { onWalletClick() },
                contentAlignment = Alignment.TopStart
            ) {
                // Drawn first, so the Column below paints over it inside the Box.
                Image(
                    painter = painterResource(R.drawable.pic_wallet_entry_bg),
                    contentDescription = null
                )
                // spacedBy with Alignment.Bottom packs both labels against the bottom of the
                // padded area, 4dp apart.
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(12.dp),
                    verticalArrangement = Arrangement.spacedBy(4.dp, Alignment.Bottom),
                    horizontalAlignment = Alignment.Start
                ) {
                    // A lineHeight equal to fontSize keeps each label's line box no taller than
                    // its text size.
                    Text(
                        text = "Wallet",
                        color = Color(0xFFE36340),
                        fontSize = 16.sp,
                        lineHeight = 16.sp,
                    )
                    Text(
                        text = "Gems recharge",
                        color = Color(0xFFEDA06D),
                        fontSize = 12.sp,
                        lineHeight = 12.sp,
                    )
                }
            }
            // Same size, clip and click recipe as the wallet tile, but clicks go to onRewardClick.
            Box(
                modifier = Modifier
                    .weight(1f)
                    .aspectRatio(2.2f)
                    .clip(RoundedCornerShape(8.dp))
                    .clickable { onRewardClick() },
                contentAlignment = Alignment.TopStart
            ) {
                Image(
                    painter = painterResource(R.drawable.pic_reward_entry_bg),
                    contentDescription = null,
                )
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(12.dp),
                    verticalArrangement = Arrangement.spacedBy(4.dp, Alignment.Bottom),
                    horizontalAlignment = Alignment.Start
                ) {
                    // Only the colours differ from the wallet tile; the text sizes and spacing
                    // match.
                    Text(
                        text = "Daily",
                        color = Color(0xFF3E62ED),
                        fontSize = 16.sp,
                        lineHeight = 16.sp,
                    )
                    Text(
                        text = "7 days in row",
                        color = Color(0xFF8F9CCF),
                        fontSize = 12.sp,
                        lineHeight = 12.sp,
                    )
                }
            }
        }
    }
}
