/*
 * Shows a square reward card that congratulates the user and closes through a confirm button. A
 * slow endless rotation animation drives a highlight shape behind the content, while a faded
 * background picture and a column holding the title, a gems picture and the button are layered in
 * the same box. Colours and brushes are looked up by key from ClockInThemeBrushes. Children of the
 * outer box are drawn in order, so later ones sit on top.
 */
package app.checkin

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.toonwave.toonapp.R

import app.ui.ClockInThemeBrushes
import app.widget.GradientText

/**
 * The caller's onDismissRequest runs only when the confirm button is tapped; the card has no other
 * way to close itself.
 */
@Composable
fun ClockInReward(index:Int,onDismissRequest:()->Unit) {
    // The transition is remembered, so the animation keeps running across recompositions instead
    // of restarting.
    val infiniteTransition = rememberInfiniteTransition(label = "")
    // Reaching 360 degrees in 10000 ms means about 36 degrees each second, and the restart from 0
    // looks seamless because 0 and 360 degrees are the same angle.
    val rotationAngle = infiniteTransition.animateFloat(
        initialValue = 0f,
        targetValue = 360f, // one full turn
        animationSpec = infiniteRepeatable(
            animation = tween(10000, easing = LinearEasing), // 10 s per turn, linear easing
            repeatMode = RepeatMode.Restart // start over after each turn
        ), label = ""
    )
    // The shadow comes before the clip so it is drawn outside the rounded corners. The clip then
    // trims every child to the 16 dp rounded square, including the 1.3 times scaled background
    // picture. The square's width is what is left after 32 dp of padding on each side.
    Box(
        modifier = Modifier
            .padding(horizontal = 32.dp)
            .aspectRatio(1f)
            .shadow(
                elevation = 8.dp,
                shape = RoundedCornerShape(16.dp),
                ambientColor = Color(0xFFCBB5FA),
            )
            .clip(RoundedCornerShape(16.dp))
            .background(Color.Transparent)
            .background(ClockInThemeBrushes.color("cl_primary").copy(alpha = 0.1f))
            .border(
                width = 0.5.dp,
                color = ClockInThemeBrushes.color("cl_primary"),
                shape = RoundedCornerShape(16.dp)
            ),
        contentAlignment = Alignment.Center
    ) {
        // Scaling by 1.3 pushes the picture past the card's edges, and the clip above cuts off the
        // overflow.
        Image(
            painter = painterResource(R.drawable.ic_clockin_sucess_reward_bg),
            contentDescription = null,
            modifier = Modifier
                .fillMaxSize()
                .alpha(0.6f)
                .scale(1.3f)
        )
        // The rotation is read inside the graphicsLayer block, so each animation frame only
        // updates the layer rather than recomposing this function. The shape is 60 percent of the
        // card's width and square.
        Icon(
            painter = painterResource(R.drawable.ic_clockin_highlight_mask),
            contentDescription = "",
            modifier = Modifier
                .fillMaxWidth(0.6f)
                .aspectRatio(1.0f)
                .graphicsLayer { rotationZ = rotationAngle.value },
            tint = ClockInThemeBrushes.color("cl_primary")
        )
        // The 32 dp inner padding keeps the title, picture and button away from the rounded
        // border, and the column centres them vertically.
        Column(
            modifier = Modifier.fillMaxSize().padding(32.dp), verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Box(
                modifier = Modifier.fillMaxWidth(),
                contentAlignment = Alignment.TopCenter,
            ) {
                // The title is kept to one line and cut with an ellipsis if it does not fit; its
                // shadow falls 5 px below the letters.
                GradientText(
                    text = "Congratulations!",
                    brush = ClockInThemeBrushes.brush(key = "cl_btn_bg"),
                    color = Color.Yellow,
                    shadow = Shadow(
                        color = Color(0xFF44126E),
                        offset = Offset(0.0f, 5.0f),
                        blurRadius = 5.0f
                    ),
                    fontSize = 28.sp,
                    fontWeight = FontWeight.Bold,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis
                )
            }
            // With an aspect ratio of 1.25, a width of 100 dp gives a height of 80 dp.
            Image(
                painter = painterResource(R.drawable.ic_gems_mid),
                contentDescription = null,
                modifier = Modifier
                    .fillMaxWidth(0.4f)
                    .aspectRatio(1.25f)
            )
            Box(
                modifier = Modifier
                    .fillMaxWidth(0.7f),
                contentAlignment = Alignment.BottomCenter,
            ) {
                // The clickable sits after the clip and background but before the padding, so the
                // whole pill, padding included, responds to taps inside the circle shape.
                Text(
                    text = stringResource(R.string.confirm),
                    modifier = Modifier
                        .fillMaxWidth()
                        .clip(CircleShape)
                        .background(
                            brush = ClockInThemeBrushes.brush(key = "cl_btn_bg")
                        )
                        .clickable { onDismissRequest() }
                        .padding(16.dp),
                    color = ClockInThemeBrushes.color("cl_btn_text"),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Medium,
                    textAlign = TextAlign.Center,
                    lineHeight = 16.sp
                )
            }
        }
    }
}
