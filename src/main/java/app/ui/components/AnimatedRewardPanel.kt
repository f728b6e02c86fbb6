/*
 * Shows a full-screen dimmed overlay with a bottom sheet that slides up from below the screen
 * while its AnimatedVisibilityScope enters and slides back down while it exits. The class only
 * holds the callbacks and the visibility State it was built with, and invoke forwards all of them
 * unchanged to UnlockPopup inside the sheet. The slide follows the host's enter/exit transition,
 * so the sheet's motion is tied to the AnimatedVisibility that calls invoke.
 */
package app.ui.components

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.EnterExitState
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.spring
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.dp

import app.ui.core.LazyItemContent

/**
 * Full-screen overlay with an animated sheet.
 */
internal class AnimatedRewardPanel(
    private val onClose: () -> Boolean,
    private val onShare: () -> Unit,
    private val onClaim: () -> Float,
    private val onRetry: () -> Unit,
    private val onHelp: () -> Boolean,
    private val onSkip: () -> Int,
    private val onCollect: () -> Unit,
    private val visibilityState: State<Boolean>,
    private val onOpenShop: () -> Unit,
    private val onViewDetails: () -> Unit,
    private val onAction6: () -> Int,
    private val onRewardTap: () -> Unit,
    private val onBonusTap: () -> Unit,
    private val onLevelUp: () -> Int,
    private val onAction7: () -> Unit,
    private val onAction8: () -> Boolean,
    private val onMailbox: () -> Unit,
    private val onAction15: () -> String,
    private val onAction16: () -> String,
    private val onAction17: () -> Int,
    private val onAction18: () -> String,
    private val onBonusClaim: () -> Unit,
    private val onFinish: () -> String
) : LazyItemContent {

    @Composable
    override fun invoke(scope: AnimatedVisibilityScope) {
        // The source is remembered so the same instance survives recomposition. Paired with
        // indication = null and an empty onClick, the scrim swallows every tap outside the sheet
        // without showing a ripple.
        val source = remember { MutableInteractionSource() }
        // Semi-transparent scrim that blocks background interaction
        val scrimModifier = Modifier
            .fillMaxSize()
            .background(Color.Black.copy(alpha = 0.5f), RectangleShape)
            .clickable(
                interactionSource = source,
                indication = null,
                onClick = {}
            )

        // Arrangement.Bottom places the sheet's resting position against the bottom edge of the
        // screen. The slide below is measured from that position.
        Column(
            modifier = scrimModifier,
            verticalArrangement = Arrangement.Bottom,
            horizontalAlignment = Alignment.Start
        ) {
            // This is the transition of the AnimatedVisibility hosting this content, so
            // slideOffset is driven by that visibility change rather than by a clock of its own.
            val enterTransition = scope.transition

            // 1 while entering or exiting, 0 once fully visible.
            val slideOffset by enterTransition.animateFloat(
                transitionSpec = { spring() }
            ) { state ->
                when (state) {
                    // A value of 1 pushes the sheet down by its own full height, which puts it
                    // just below the bottom edge before it enters.
                    EnterExitState.PreEnter -> 1.0f
                    EnterExitState.Visible -> 0.0f
                    // Returning to 1 makes the exit slide the sheet back down off screen,
                    // mirroring the entry.
                    EnterExitState.PostExit -> 1.0f
                }
            }

            val sheetShape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp)
            // translationY is the sheet height times slideOffset, set inside graphicsLayer so it
            // changes only drawing, not layout. For example, a 600 px sheet at offset 0.5 is drawn
            // 300 px lower than its resting position.
            Surface(
                modifier = Modifier.graphicsLayer { translationY = size.height * slideOffset },
                shape = sheetShape,
                color = MaterialTheme.colors.surface,
                border = null,
                elevation = 0.dp
            ) {
                // All arguments are positional, so their order must match UnlockPopup's parameter
                // order. Several callbacks share a type, such as () -> Unit, and a swapped pair
                // would still compile.
                UnlockPopup(
                    onClose,
                    onShare,
                    onClaim,
                    onRetry,
                    onHelp,
                    onSkip,
                    onCollect,
                    visibilityState,
                    onOpenShop,
                    onViewDetails,
                    onAction6,
                    onRewardTap,
                    onBonusTap,
                    onLevelUp,
                    onAction7,
                    onAction8,
                    onMailbox,
                    onAction15,
                    onAction16,
                    onAction17,
                    onAction18,
                    onBonusClaim,
                    onFinish
                )
            }
        }
    }
}
