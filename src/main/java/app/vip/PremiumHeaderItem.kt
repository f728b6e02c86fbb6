/*
 * Draws the header entry of a lazy list: a banner image with the title text over its center. Box
 * stacks its children in order, so the Image is drawn first and the Text on top of it. Neither
 * child uses the scope passed to invoke.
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
import ui.LazyItemContent
import com.toonwave.toonapp.R

object PremiumHeaderItem : LazyItemContent {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        Box(contentAlignment = Alignment.Center) {
            // Padding comes before height, so the image box is 88dp tall: 16 + 56 + 16. The Text
            // centers in that height. FillHeight scales the drawable to the 56dp height and keeps
            // its aspect ratio. A null description leaves the image out of accessibility.
            Image(
                painter = painterResource(R.drawable.ic_premium_panel_head),
                contentDescription = null,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 16.dp)
                    .height(56.dp),
                contentScale = ContentScale.FillHeight
            )
            Text(
                text = "Premium Comics",
                color = Color.White,
                fontSize = 16.sp,
                fontWeight = FontWeight.SemiBold,
                lineHeight = 16.sp
            )
        }
    }
}
