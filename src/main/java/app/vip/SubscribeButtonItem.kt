/*
 * Builds the subscribe entry of a lazy list: a row with a crown icon and a label, then a smaller,
 * dimmer paragraph of billing terms. The Column stacks the row above the terms with 4dp between
 * them. Its 22dp side padding keeps both inset from the list edges. Nothing here handles clicks or
 * reads the scope passed to invoke.
 */
package app.vip

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import ui.LazyItemContent
import com.toonwave.toonapp.R

object SubscribeButtonItem : LazyItemContent {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 22.dp),
            verticalArrangement = Arrangement.spacedBy(4.dp),
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Image(
                    painter = painterResource(R.drawable.pic_premium_crown),
                    contentDescription = null,
                    modifier = Modifier.size(24.dp)
                )
                // weight(1f) gives the label all the width left after the 24dp icon and the 8dp
                // gap, so long text wraps instead of widening the row.
                Text(
                    modifier = Modifier.weight(1f),
                    text = "Subscribe Now",
                    color = Color.White,
                    fontSize = 14.sp,
                    lineHeight = 14.sp
                )
            }
            // The 60% white and the 16sp line height on 12sp text space these multi-line terms
            // more loosely than the single-line label above.
            Text(
                text = "By clicking \"Product\" and subscribing, you will be charged, and your subscription will automatically renew at the same price and duration until canceled through PlayStore settings. By proceeding, you agree to our terms.",
                color = Color.White.copy(.6f),
                fontSize = 12.sp,
                lineHeight = 16.sp
            )
        }
    }
}
