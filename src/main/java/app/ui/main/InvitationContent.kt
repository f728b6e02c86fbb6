/*
 * The page owns an InvitationViewModel and a picking flag for the channel sheet. Loading starts
 * once when the page enters composition, and GradientContainer draws the page from
 * viewModel.invitation. Its first action opens the sheet; its second calls PromoLambda(16) with
 * the copied-code string when a code is loaded. The sheet lists every InviteChannel. Choosing one
 * closes the sheet, gives the channel to PromoLambda(1), and shares an invite text that contains
 * the loaded code through that channel.
 */
package app.ui.main

import androidx.activity.ComponentActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.channel.InviteChannel
import app.invite.GradientContainer
import app.invite.InvitationViewModel
import app.invite.PromoLambda
import com.toonwave.toonapp.R

/**
 * The invite page: my invite code to copy, the steps, and the share button, which lets the user pick
 * the channel that the invitation goes through.
 */
@Composable
fun InvitationContent() {
    // The cast throws unless LocalContext is itself a ComponentActivity.
    val activity = LocalContext.current as ComponentActivity
    // remember without a key keeps one view model per composition of this page, outside any
    // ViewModelStore. It is therefore created again, and loading restarts, when the page re-enters
    // composition or the activity is recreated.
    val viewModel = remember { InvitationViewModel() }
    // Keyed on the remembered view model, the load runs once per view model, not on each
    // recomposition.
    LaunchedEffect(viewModel) { viewModel.loadInvitation() }
    // picking starts false; the first action of GradientContainer sets it and the backdrop or a
    // channel clears it.
    val picking = remember { mutableStateOf(false) }
    Box(Modifier.fillMaxSize()) {
        GradientContainer(
            state = viewModel.invitation,
            onClickFirst = { picking.value = true },
            onClickSecond = {
                // CopyCodeRow copies only a loaded code.
                if (viewModel.invitation.value?.inviteCode != null) PromoLambda(16)(R.string.invite_code_copied)
            },
        ) {
            // The sheet needs both picking and a loaded code. Until the invitation has a code,
            // tapping share sets picking but shows nothing, and the sheet appears once the code
            // arrives.
            val code = viewModel.invitation.value?.inviteCode
            if (picking.value && code != null) {
                // The backdrop dims the whole page at 40% black and closes the sheet on tap, with
                // the channel row at its bottom.
                Box(
                    Modifier.fillMaxSize().background(Color.Black.copy(alpha = 0.4f)).clickable { picking.value = false },
                    contentAlignment = Alignment.BottomCenter,
                ) {
                    Row(
                        Modifier.fillMaxWidth().background(Color.White).padding(16.dp),
                        horizontalArrangement = Arrangement.SpaceEvenly,
                    ) {
                        // entries keeps declaration order, so the channels appear left to right in
                        // the order InviteChannel declares them.
                        InviteChannel.entries.forEach { channel ->
                            Text(
                                channel.title,
                                color = Color.Black,
                                fontWeight = FontWeight.Bold,
                                modifier = Modifier.clickable {
                                    // The order is: close the sheet, call PromoLambda(1), then
                                    // share. A loaded code ABC123 yields "…Enter my invite code
                                    // ABC123 and we both get 500 coins."
                                    picking.value = false
                                    PromoLambda(1)(channel)
                                    channel.share(activity, "Read comics with me! Enter my invite code $code and we both get 500 coins.")
                                }.padding(8.dp),
                            )
                        }
                    }
                }
            }
        }
    }
}
