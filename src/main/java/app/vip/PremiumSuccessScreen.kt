/*
 * Shows the membership-success panel. A decorative mask spins endlessly behind a header image.
 * Below the header sits a tinted rounded card with a message, a gem picture and a confirm button
 * that calls `onClick`. The rotation comes from one infinite transition read only in the draw
 * layer. The card is pulled up under the header by a negative offset, and a z-index keeps the
 * header painted on top where they overlap.
 */
package app.vip

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.zIndex
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.toonwave.toonapp.R
import app.ui.ClockInThemeBrushes

@Composable
fun showSuccess(onClick: () -> Unit) {

    // A single infinite transition drives the only animated value on this screen, the mask
    // rotation.
    val infiniteTransition = rememberInfiniteTransition("")

    // The value goes linearly from 0 to 360 over 10,000 ms, then restarts. That is one full turn
    // every 10 seconds. Because 360° and 0° look the same, the restart shows no jump.
    val angle by infiniteTransition.animateFloat(
        initialValue = 0f,
        targetValue = 360F,
        animationSpec = infiniteRepeatable(
            animation = tween(10_000, easing = LinearEasing),
            repeatMode = RepeatMode.Restart,
        ), label = ""
    )

    // Remembered so the confirm button's clickable keeps one interaction source across
    // recompositions. It is paired with `indication = null`, so taps show no ripple.
    val interactionSource = remember { MutableInteractionSource() }

    //顶部
    Box(
        Modifier.height(IntrinsicSize.Max),
        contentAlignment = Alignment.TopCenter
    ) {
        Image(
            painterResource(R.drawable.ic_premium_success_mask),
            null,
            modifier = Modifier.graphicsLayer {
                // `angle` is read inside the `graphicsLayer` block, so each animation frame
                // updates only this layer's rotation. The composable is not recomposed.
                rotationZ = angle
            },
            contentScale = ContentScale.Fit
        )

        // The outer Box uses `IntrinsicSize.Max` height, so it is as tall as its tallest child's
        // intrinsic height. This column fills that space and centers its children vertically.
        Column(
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Center,
            modifier = Modifier.fillMaxSize(1.00f)
        ) {
            // `zIndex(10f)` draws the header above its siblings. This matters because the card
            // below is offset up by 48dp and would otherwise paint over the header's lower edge.
            Image(
                painterResource(R.drawable.ic_premium_success_header), null,
                modifier = Modifier
                    .fillMaxSize()
                    .zIndex(10f),
                contentScale = ContentScale.Crop
            )

            //半透背景
            Column(
                modifier = Modifier
                    .fillMaxSize(0.73f)
                    .offset(y = (-48).dp)
                    .clip(RoundedCornerShape(16.dp))
                    .background(Color.White)
                    .background(ClockInThemeBrushes.themeColor("cl_primary").copy(alpha = 0.2f))
                    .padding(top = 16.dp)
                    .padding(16.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {

                // The card's padding is applied twice, 16dp on top and then 16dp on every side, so
                // the text starts 32dp below the card's top edge.
                Text(text = "Successfully opened the membership, unlimited reading Comics",
                     color = ClockInThemeBrushes.themeColor("cl_primary"),
                     fontSize = 14.sp, fontWeight = FontWeight.Normal,
                     textAlign = TextAlign.Center, lineHeight = 16.sp
                )

                // The gem takes half the card's width and height, then is held to a 1.35
                // width-to-height ratio. It sits 16dp below the message.
                Image(
                    painterResource(R.drawable.pic_premium_gem),
                    null,
                    contentScale = ContentScale.Crop,
                    modifier = Modifier
                        .padding(top = 16.dp)
                        .fillMaxSize(0.5f)
                        .aspectRatio(1.35f)
                )

                // The Box stacks the button image and its label centered on each other, so the
                // whole area, not just the text, takes the tap.
                Box(
                    modifier = Modifier.clickable(
                        interactionSource,
                        indication = null, onClick = onClick
                    ),
                    contentAlignment = Alignment.Center
                ) {
                    Image(
                        painter = painterResource(R.drawable.pic_clockin_success_btn),
                        null,
                        contentScale = ContentScale.Crop,
                        modifier = Modifier.fillMaxSize(0.65f)
                    )
                    // The 5dp top padding shifts the label slightly below the image's center.
                    Text(
                        text = stringResource(R.string.confirm),
                        color = ClockInThemeBrushes.themeColor("cl_btn_text"),
                        fontSize = 16.sp, fontWeight = FontWeight.Bold, lineHeight = 16.sp,
                        modifier = Modifier.padding(top = 5.dp),
                    )
                }
            }
        }
    }
}
