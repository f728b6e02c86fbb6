/*
 * Lays out a gift-package success card inside a ConstraintLayout: a header image, a rounded
 * gradient panel behind it, and a column with the message, a countdown row while time remains, and
 * an OK button that calls onClick. The caller owns the countdown state, and this code only reads
 * countdownText and remainingMillis, so something else must keep the text current.
 */
package app.shop

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Dimension
import com.toonwave.toonapp.R

@Composable
fun ConstraintLayoutScope.GiftSuccessContent(
    doneState: androidx.compose.runtime.MutableState<Unit>,
    remainingMillis: () -> Long,
    countdownText: androidx.compose.runtime.MutableState<String>,
    onClick: () -> Unit
) {
    // Tells the enclosing constraint layout that its content has been composed
    doneState.value = Unit
    // bg and content link to head before the header Image is declared, which is fine because
    // references are resolved at measure time. Drawing order still matters, since later children
    // paint on top.
    val (content, bg, head) = createRefs()
    // remember builds the purple gradient once and reuses it on later recompositions.
    val gradient = remember {
        Brush.linearGradient(listOf(Color(0xFF7447E6), Color(0xFFA77CF2)))
    }
    Spacer(
        modifier = Modifier
            .constrainAs(bg) {
                // The -100 dp margin lifts the panel's top above the header's bottom, and since
                // the Spacer is emitted first, the header image is drawn over that overlap.
                top.linkTo(head.bottom, margin = (-100).dp)
                bottom.linkTo(parent.bottom)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
                width = Dimension.fillToConstraints
                height = Dimension.fillToConstraints
            }
            .clip(RoundedCornerShape(16.dp))
            .background(gradient)
    )

    Image(
        painter = painterResource(id = R.drawable.ic_special_goods_success_head),
        contentDescription = null,
        modifier = Modifier.constrainAs(head) {
            top.linkTo(parent.top)
            start.linkTo(parent.start)
            end.linkTo(parent.end)
            // Only width is fixed here, so FillWidth sets the header's height from the drawable's
            // aspect ratio, and that height decides where the panel and column start.
            width = Dimension.fillToConstraints
        }
        ,
        contentScale = ContentScale.FillWidth
    )

    Column(
        modifier = Modifier
            .constrainAs(content) {
                // With its default wrap-content height and both vertical links, the column is
                // centred between the header's bottom and the parent's bottom.
                top.linkTo(head.bottom)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
                bottom.linkTo(parent.bottom)
            }
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(24.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Success tip
        Text(
            text = "Your gift package is now available",
            color = Color.White,
            fontSize = 20.sp,
            fontWeight = FontWeight.SemiBold,
            textAlign = TextAlign.Center,
            lineHeight = 24.sp
        )
        // remainingMillis is only sampled when this composes and is not state. The row is added or
        // removed on the next recomposition caused by something else, such as a new countdownText
        // value.
        if (remainingMillis() > 0) {
            // Countdown row
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                // Countdown icon
                Icon(
                    painter = painterResource(id = R.drawable.ic_special_goods_countdown),
                    contentDescription = null,
                    modifier = Modifier.size(26.dp),
                    tint = Color.White
                )
                // Countdown text
                Text(
                    text = countdownText.value,
                    color = Color(0xFF8CFFC2),
                    fontSize = 18.sp,
                    fontWeight = FontWeight.SemiBold,
                    lineHeight = 18.sp
                )
            }
        }
        Image(
            painter = painterResource(id = R.drawable.ic_special_goods_success_ok_btn),
            contentDescription = null,
            contentScale = ContentScale.FillWidth,
            modifier = Modifier
                .fillMaxSize(0.6f)
                .pointerInput(Unit) { detectTapGestures { onClick() } }
        )
    }
}
