/*
 * Lays out the invitation section as a padded column with three parts: a row with the invite code
 * that calls onCopyCode when clicked, the how-to steps, and a share button that pulses in size.
 * The invitation is read through a State, so the code row recomposes when that value changes, and
 * a null invitation gives a null code. SurfaceContent adapts an untyped state and a callback that
 * returns a result to this panel, then invokes it directly.
 */
package app.invite

import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.dp
import com.wnacgtag.comics.common.model.InvitationData

class InvitationPanel(
    private val invitation: State<InvitationData?>,
    private val onCopyCode: () -> Unit,
    private val onShare: () -> Unit,
) :
    @Composable (Composer?, Int) -> Unit {
    @Composable
    override fun invoke(composer: Composer?, int: Int) {
        // spacedBy puts 12 dp between each pair of the column's children, on top of the column's
        // own padding.
        Column(
            modifier = Modifier
                .padding(horizontal = 12.dp, vertical = 16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            CopyCodeRow(
                Modifier.padding(horizontal = 8.dp),
                code = invitation.value?.inviteCode,
                onClick = onCopyCode
            )

            HowToGetSteps()

            // Share button
            val transition = rememberInfiniteTransition(label = "")
            // The scale goes from 1 to 1.1 over 500 ms and then back. RepeatMode.Reverse plays
            // every other cycle backwards, so the pulse never jumps from 1.1 back to 1.
            val scale by transition.animateFloat(initialValue = 1F, targetValue = 1.1f, animationSpec = infiniteRepeatable(animation = tween(500),repeatMode = RepeatMode.Reverse), label = "")

            // graphicsLayer scaling changes only how the button is drawn, not its measured size,
            // so the pulse does not move the other items in the column.
            InviteButton(
                modifier = Modifier
                    .padding(horizontal = 8.dp)
                    .align(alignment = Alignment.CenterHorizontally)
                    .graphicsLayer { scaleX = scale; scaleY = scale },
                onClick = { onShare() }
            )
        }
    }

}

/** The invite list's last item: the invitation panel over [premiumState], the user's invitation. */
@Composable
fun SurfaceContent(premiumState: State<*>, onClick: () -> Any?, onClickToBuy: () -> Unit) {
    // Type erasure means the cast checks nothing at run time; the state is taken to hold
    // InvitationData or null. The lambda wraps onClick so its Any? result is dropped to fit () ->
    // Unit.
    @Suppress("UNCHECKED_CAST")
    InvitationPanel(premiumState as State<InvitationData?>, { onClick() }, onClickToBuy)(null, 0)
}
