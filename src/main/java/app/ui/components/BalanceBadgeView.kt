/*
 * Draws a tappable, circle-clipped row with a fixed "My balance:" label, a gem icon and the
 * balance. The balance slides in from below and out upward whenever its text changes. While
 * loading, a localized loading string takes the number's place. Tapping anywhere on the row calls
 * onActionClick.
 */
package app.ui.components

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.togetherWith
import com.toonwave.toonapp.R

@Composable
fun showBalanceBadge(
    modifier: Modifier,
    isLoading: Boolean,
    balance: Int,
    onActionClick: () -> Unit
) {
    // The animation state is the text, not the Int, so both loading to 120 and 120 to 125 count as
    // changes and trigger the slide; two equal strings do not.
    val value = if (isLoading) stringResource(R.string.loading) else "$balance"

    // Clip comes before clickable so the press ripple stays inside the circle. Padding comes after
    // clickable, so the padded edges are still part of the tap area.
    Row(
        modifier = Modifier
            .clip(shape = CircleShape)
            .clickable { onActionClick() }
            .padding(horizontal = 8.dp, vertical = 2.dp),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically,

        ) {
        Text(
            text = "My balance:",
            fontSize = 12.sp,
            lineHeight = 12.sp,
            color = MaterialTheme.colors.onSurface
        )

        Icon(
            modifier = Modifier.size(24.dp),
            painter = painterResource(R.drawable.ic_gems_mid),
            contentDescription = "",
            tint = Color.Unspecified
        )

        // Only the balance value (or the loading text) is animated; the modifier is applied here.
        AnimatedContent(
            modifier = modifier,
            targetState = value,
            transitionSpec = { (slideInVertically { it } + fadeIn()) togetherWith (slideOutVertically { -it } + fadeOut()) },
            content = BalanceBadgeLambdas.valueText,
            label = ""
        )
    }

}
