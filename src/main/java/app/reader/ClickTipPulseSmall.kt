/*
 * Shows the click-tips drawable in a box 15% of the available space and pulses it gently between
 * full size and 110%. It uses the same transition-and-layer setup as the large variant; only the
 * peak scale differs.
 */
package app.reader

import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import com.toonwave.toonapp.R

object ClickTipPulseSmall {

    @Composable
    operator fun invoke() {
        val infiniteTransition = rememberInfiniteTransition(label = "")
        // With a 700 ms tween in reverse, scale rises from 1.0 to 1.1 and falls back, for a 1400
        // ms cycle.
        val scale = infiniteTransition.animateFloat(
            initialValue = 1f,
            targetValue = 1.1f,
            animationSpec = infiniteRepeatable(
                animation = tween(700),
                repeatMode = RepeatMode.Reverse
            ),
            label = ""
        )

        Image(
            painter = painterResource(id = R.drawable.ic_click_tips),
            contentDescription = null,
            contentScale = ContentScale.Fit,
            modifier = Modifier
                .fillMaxSize(.15f)
                .graphicsLayer {
                    // The state is read in the draw phase, so recomposition is skipped. Layout
                    // size does not scale, so the 10% growth can draw slightly outside the box.
                    scaleX = scale.value
                    scaleY = scale.value
                }
        )
    }
}
