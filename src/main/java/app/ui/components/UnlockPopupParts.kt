/*
 * These are stateless pieces of the unlock popup. There is a fade transform for its changing
 * texts, an on/off mark, and two small tappable lines in one accent colour. The caller owns
 * selection and click handling. Labels, images and prices come as lambdas read during composition,
 * so values backed by Compose state are redrawn when that state changes.
 */
package app.ui.components

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.toonwave.toonapp.R

/** The unlock popup's texts change by fading. */
fun AnimatedContentTransitionScope<*>.promoAnim(): ContentTransform = fadeIn() togetherWith fadeOut()

/** The round tick of a setting that is on, or its empty ring when off. */
@Composable
fun AutoSelect(modifier: Modifier, selected: Boolean) {
    // Color.Unspecified tint keeps the drawables' own colours instead of recolouring them with the
    // content colour.
    Icon(painterResource(if (selected) R.drawable.ic_selected_auto else R.drawable.ic_unselect_auto), "", modifier, tint = Color.Unspecified)
}

/** A small link under the unlock options: its label, tapped to act. */
@Composable
fun OverlayContent(onClick: () -> Unit, label: () -> String) {
    // Only the text's own bounds take taps; no padding widens the target.
    Text(label(), Modifier.clickable(onClick = onClick), fontSize = 12.sp, color = Color(0xFFFF5B29))
}

/** An offer beside the unlock options: its image, text and price, tapped to take it. */
@Composable
fun PromoContent(text: () -> String, image: () -> Int, price: () -> String, onClick: () -> Unit) {
    // Image and text form one tap target, 4 dp apart and centred vertically.
    Row(Modifier.clickable(onClick = onClick), Arrangement.spacedBy(4.dp), Alignment.CenterVertically) {
        // image() must return a drawable resource id that painterResource can load; the image has
        // no description.
        Image(painterResource(image()), null, Modifier.size(20.dp))
        // Text and price are joined by one space: "Unlock all" and "$0.99" show as "Unlock all
        // $0.99".
        Text("${text()} ${price()}", fontSize = 12.sp, color = Color(0xFFFF5B29))
    }
}
