/*
 * Builds a full-width row with a status icon, a single-line scrolling orange title and, when a
 * click handler exists, a trailing arrow. Each call to invoke composes the row from the values
 * captured at construction. The VIP flag selects between a 24dp crown and a 16dp notice icon. The
 * caller's modifier starts the chain, so the row's own width, height and padding are added after
 * anything the caller set.
 */
package app.ui.components

import androidx.compose.foundation.basicMarquee
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.toonwave.toonapp.R

class PremiumRowContent(
    private val modifier: Modifier,
    private val onClick: (() -> Unit)?,
    private val isVip: Boolean,
    private val title: AnnotatedString
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // The row is at least 36dp tall even when the text is shorter. Clickable is applied after
        // the padding, so the 16dp and 12dp side margins are outside the tap area.
        Row(
            modifier = modifier
                .fillMaxWidth()
                .heightIn(min = 36.dp)
                .padding(start = 16.dp, end = 12.dp)
                .let { baseModifier ->
                    if (onClick != null) {
                        baseModifier.clickable { onClick() }
                    } else {
                        baseModifier
                    }
                },
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            if (isVip) {

                Icon(
                    modifier = Modifier.size(24.dp),
                    painter = painterResource(R.drawable.ic_crown_profile_vip),
                    tint = Color.Unspecified,
                    contentDescription = "",

                    )
            } else {
                Icon(
                    modifier = Modifier.size(16.dp),
                    painter = painterResource(R.drawable.ic_notice_premium_reader),
                    tint = Color.Unspecified,
                    contentDescription = "",

                    )
            }

            // A weight of 1 with fill stretches the title across the width left between the icons.
            // The marquee then scrolls text that overflows that width, and it repeats
            // indefinitely.
            Text(
                text = title,
                modifier = Modifier
                    .weight(1f, true)
                    .basicMarquee(iterations = Int.MAX_VALUE),
                fontSize = 12.sp,
                color = Color(0xFFD69027),
                fontFamily = FontFamily.Default,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                softWrap = false

            )

            // The arrow is only shown when the row is clickable.
            if (onClick != null) {

                Icon(
                    modifier = Modifier.size(16.dp),
                    painter = painterResource(R.drawable.ic_arrow_grey_invite),
                    contentDescription = "",
                    tint = Color(0xFFFF5B29)
                )
            }
        }
    }

}
