/*
 * Draws a balance card inside a ConstraintLayout scope passed in by the caller. A column holding a
 * heading row and an amount row is pinned to the parent's edges, and a star image is pinned to the
 * column's end and stretched to the column's height. Each invocation writes the trigger state,
 * resets the scope and builds fresh references and constraints. It then compares the scope's
 * helper hash code with the value from before the reset to decide whether to schedule the
 * callback.
 */
package app.premium.gem

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowForward
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import app.shop.ComposableContent
import app.theme.appFontFamily
import com.toonwave.toonapp.R

class BalanceCardContent(
    val refreshTrigger: MutableState<Unit>,
    val layoutScope: ConstraintLayoutScope,
    val onTopUpChanged: ComposableContent,
    val textColor: Color,
    val amount: String,
    val changedFlags: Int
) : (@Composable () -> Unit) {
    @Composable
    override fun invoke() {
        // The state write happens first on every invocation, before the scope is reset.
        refreshTrigger.value = Unit
        // This value is captured before reset so that the later comparison reflects only what this
        // pass did to the helpers.
        val previousHelpersHashCode = layoutScope.helpersHashCode
        // Clears the references from the previous pass, so createRefs hands out a fresh pair each
        // time instead of adding to the old ones.
        layoutScope.reset()
        val (starRef, columnRef) = layoutScope.createRefs()
        Image(
            painter = painterResource(id = R.drawable.ic_star_mask),
            contentDescription = null,
            modifier = layoutScope.run {
                // remember keyed on columnRef keeps one constraint object while the reference is
                // unchanged. The image's height follows the column's height, and FillHeight scales
                // the drawable to match it.
                Modifier.fillMaxSize().constrainAs(starRef, remember(columnRef) { ConstrainToReferenceBounds(columnRef) })
            },
            contentScale = ContentScale.FillHeight
        )
        // Linked to all four parent edges. The padding sits inside those bounds, so content starts
        // 20dp from each side and 16dp from the top and bottom.
        Column(
            modifier = layoutScope
                .run { Modifier.constrainAs(columnRef, ConstrainToParentBounds) }
                .fillMaxWidth()
                .padding(horizontal = 20.dp, vertical = 16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Row(
                modifier = Modifier.fillMaxWidth().padding(vertical = 12.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // weight(1f) takes all the width left over by the fixed-size items, which pushes
                // the Top-up label and the arrow to the end.
                Text(
                    text = stringResource(id = R.string.balance),
                    modifier = Modifier.weight(1f),
                    color = textColor,
                    fontSize = 22.sp,
                    fontWeight = FontWeight.SemiBold
                )
                Text(
                    text = "Top-up",
                    color = textColor.copy(alpha = 0.6f),
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Medium
                )
                Icon(
                    imageVector = Icons.AutoMirrored.Filled.ArrowForward,
                    contentDescription = "",
                    tint = textColor
                )
            }
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = stringResource(id = R.string.my_balance),
                    color = textColor,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Medium
                )
                Image(
                    painter = painterResource(id = R.drawable.ic_gems_big_override),
                    contentDescription = "",
                    modifier = Modifier.size(36.dp)
                )
                // The amount is shown exactly as passed, with no formatting, at 36sp in the app
                // font beside a 36dp gem icon.
                Text(
                    text = amount,
                    color = textColor,
                    fontSize = 36.sp,
                    fontWeight = FontWeight.SemiBold,
                    fontFamily = appFontFamily()
                )
            }
        }
        // Helpers changed during this pass: let the layout react after composition.
        if (layoutScope.helpersHashCode != previousHelpersHashCode) {
            // Runs onTopUpChanged after this composition is applied, and only on passes where the
            // hash code differed.
            SideEffect(onTopUpChanged)
        }
    }
}
