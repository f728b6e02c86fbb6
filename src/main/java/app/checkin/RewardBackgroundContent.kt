/*
 * Wraps any content in the themed reward backdrop: a 5 percent background tint, an animated brush,
 * and then a half-transparent picture, with the content passed in drawn over all of them.
 */
package app.checkin

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource

import com.toonwave.toonapp.R

import app.theme.backgroundTint
import app.ui.ClockInThemeBrushes

// Draws the given content on top of the themed reward background.
val RewardBackgroundContent: @Composable (@Composable () -> Unit) -> Unit = {
    Box(
        modifier = Modifier
            .background(backgroundTint(0.05f))
            .background(
                brush = ClockInThemeBrushes.brush(
                    key = "cl_task_bg",
                    animate = true
                )
            )
    ) {
        // FillWidth scales the picture to the full width and keeps its proportions, so its height
        // follows from the image itself.
        Image(
            painter = painterResource(R.drawable.pic_reward_bg),
            contentDescription = "",
            modifier = Modifier
                .fillMaxWidth()
                .graphicsLayer { alpha = 0.5f },
            contentScale = ContentScale.FillWidth
        )
        // The content slot is the last child of the Box, so it is drawn above the picture and the
        // backgrounds.
        it()
    }
}
