/*
 * Draws the "Join Premium" header for a lazy list: a header image with white, extra-bold text
 * centered over it.
 */
package app.vip

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.toonwave.toonapp.R

/**
 * Typed as a LazyItemScope extension lambda so it can be passed directly as a lazy list item's
 * content.
 */
val JoinPremiumHeader: @Composable LazyItemScope.() -> Unit = {
    Box(contentAlignment = Alignment.Center) {
        // The Box takes its size from the image, so the header fills 56dp of height plus 16dp of
        // padding above and below.
        val headerModifier = Modifier.fillMaxWidth().padding(vertical = 16.dp).height(56.dp)
        Image(
            painter = painterResource(R.drawable.ic_premium_panel_head), contentDescription = null,
            modifier = headerModifier,
            contentScale = ContentScale.FillHeight
        )
        // Drawn after the image, so it sits on top, and the Box's center alignment places it in
        // the middle of the image.
        Text(
            text = "Join Premium",
            color = Color.White,
            fontSize = 16.sp,
            fontWeight = FontWeight.ExtraBold,
            lineHeight = 16.sp,
        )
    }
}
