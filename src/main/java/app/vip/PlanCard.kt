/*
 * Renders one selectable subscription plan card with a rounded surface, a title, an optional
 * subtitle, a price label over a button image and an optional gradient badge on the top-right
 * corner. The surface colors follow the selected state. The card surface and the price button both
 * call the same onClick, so tapping either one reports the choice to the caller. The caller owns
 * the selected flag and passes it back in on the next composition.
 */
package app.vip

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.basicMarquee
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.toonwave.toonapp.R
import theme.themeColor

@OptIn(ExperimentalMaterialApi::class, ExperimentalFoundationApi::class)
@Composable
fun renderPlanCard(
    modifier: Modifier,
    title: String,
    price: String,
    selected: Boolean,
    badge: String?,
    subtitle: String?,
    onClick: () -> Unit,
) {
    // Colors are looked up by theme key and cached per selected value, so each lookup runs again
    // only when the selection flips.
    val bg     = remember(selected) { themeColor(if (selected) "cl_vip_selected_bg"     else "cl_vip_bg")     }
    val border = remember(selected) { themeColor(if (selected) "cl_vip_selected_border" else "cl_vip_border") }
    // The outer Box lets the badge overlap the card; the badge is placed after the Surface, so it
    // draws above it.
    Box {
        // Material's selectable Surface handles the card-wide click and exposes the selected state
        // in the card's semantics.
        Surface(
            selected = selected, onClick = onClick, modifier = modifier,
            shape = RoundedCornerShape(12.dp),
            color = bg, border = BorderStroke(2.dp, border),
        ) {
            // The 175dp minimum width stops the card from shrinking below that when the title and
            // price are short.
            Column(
                modifier = Modifier
                    .widthIn(min = 175.dp)
                    .padding(horizontal = 8.dp, vertical = 16.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Text(
                    text = title, modifier = Modifier.align(Alignment.Start),
                    color = Color.White, fontSize = 16.sp,
                    textAlign = TextAlign.Start, lineHeight = 16.sp, minLines = 1,
                )
                // Without a subtitle the card is shorter, because the three reserved lines below
                // are skipped.
                if (subtitle != null) {
                    // minLines = 3 reserves at least three 12sp lines (36sp), so a one- or
                    // two-line subtitle gives the same card height as a three-line one.
                    Text(
                        text = subtitle, modifier = Modifier.align(Alignment.Start),
                        color = Color.White.copy(0.6f), fontSize = 10.sp,
                        letterSpacing = 0.sp, textAlign = TextAlign.Start,
                        lineHeight = 12.sp, minLines = 3,
                    )
                }
                // Price label drawn over the premium button image
                Box(
                    modifier = Modifier
                        .padding(top = 4.dp)
                        .height(IntrinsicSize.Min)
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null,
                            onClick = onClick,
                        ),
                    contentAlignment = Alignment.Center,
                ) {
                    // FillHeight scales the image to 38dp tall while keeping its aspect ratio.
                    // IntrinsicSize.Min on the parent Box sizes the Box to its children's minimum
                    // intrinsic height.
                    Image(
                        painter = painterResource(R.drawable.ic_premium_btn),
                        contentDescription = null,
                        modifier = Modifier.height(38.dp),
                        contentScale = ContentScale.FillHeight,
                    )
                    // Long prices scroll horizontally instead of wrapping, and the marquee repeats
                    // for Int.MAX_VALUE iterations. The -2dp offset raises the text 2dp from the
                    // image's center.
                    Text(
                        text = price,
                        modifier = Modifier
                            .padding(horizontal = 8.dp)
                            .offset(y = (-2).dp)
                            .basicMarquee(iterations = Int.MAX_VALUE),
                        color = Color(0xFF16087F),
                        fontSize = 14.sp,
                        fontWeight = FontWeight.ExtraBold,
                        lineHeight = 14.sp,
                    )
                }
            }
        }
        // The badge appears only when a label is given. The -8dp offset lifts it 8dp above the
        // card's top edge at the right end.
        if (badge != null) {
            // The gradient brush is created once while the card stays in the composition and is
            // reused on recomposition.
            val blush = remember {
                Brush.linearGradient(listOf(Color(0xFFFA61FF), Color(0xFFE33BAB)))
            }
            // Clipping to CircleShape before the background and padding gives the label a pill
            // shape filled by the gradient.
            Text(
                text      = badge,
                modifier  = Modifier
                    .align(Alignment.TopEnd)
                    .offset(y = (-8).dp)
                    .clip(CircleShape)
                    .background(blush)
                    .padding(horizontal = 12.dp, vertical = 4.dp),
                color     = Color.White,
                fontSize  = 10.sp,
                fontWeight = FontWeight.SemiBold,
                lineHeight = 10.sp,
            )
        }
    }
}
