/*
 * Builds the premium membership dialog in Compose: a header image, a themed rounded card with
 * titled sections, and a close button below the card. PremiumDialog lays out the card and uses
 * SectionTitle for each heading and BenefitsRow for the three-item benefit strip. Comic data comes
 * in through a lambda read during composition, and user actions leave only through the three
 * callbacks. The only state held is the remembered interaction source. Colors and the card brush
 * are looked up by key from ClockInThemeBrushes.
 */
package app.vip

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.toonwave.toonapp.R
import com.wnacgtag.comics.common.model.ComicData
import app.ui.ClockInThemeBrushes
import app.comics.ui.ComicItem

@Composable
fun PremiumDialog(
    modifier: Modifier,
    comics: () -> Collection<ComicData>,
    onComicClick: (ComicData) -> Unit,
    onJoinClick: () -> Unit,
    onCloseClick: () -> Unit,
) {
    // The caller's modifier stays first and 16dp horizontal padding is added after it, so
    // fractional widths inside are measured from the padded width; for a 360dp-wide slot the
    // content is 328dp wide and the header image takes 0.9 of that, about 295dp.
    Column(
        modifier = modifier.padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(
            painter = painterResource(R.drawable.ic_premium_dialog_head),
            contentDescription = null,
            modifier = Modifier.fillMaxWidth(0.9f),
            contentScale = ContentScale.FillWidth
        )
        // The rounded clip comes before the background, so the brush is painted only inside the
        // 16dp corners.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(16.dp))
                .background(ClockInThemeBrushes.brush(62, "cl_btn_bg", false)),
            contentAlignment = Alignment.TopStart
        ) {
            // Modifier order makes an inset panel: the outer 16dp padding sits outside the clip
            // and fill, the vertical 12dp padding sits inside them, and the 0.8 alpha lets the
            // card brush behind show through.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp)
                    .clip(RoundedCornerShape(12.dp))
                    .background(ClockInThemeBrushes.color("cl_btn_text").copy(alpha = 0.8f))
                    .padding(vertical = 12.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                SectionTitle("Exclusive Privilege")
                BenefitsRow()
                // When the lambda yields an empty collection, both the featured heading and the
                // row are left out, so the join button follows the benefits directly.
                if (comics().isNotEmpty()) {
                    SectionTitle("VIP Featured comics")
                    LazyRow(
                        contentPadding = PaddingValues(horizontal = 16.dp),
                        horizontalArrangement = Arrangement.spacedBy(8.dp)
                    ) {
                        // items needs a List, so the collection is copied into one; each tap
                        // passes that comic to onComicClick.
                        items(comics().toList()) {
                            ComicItem(it, onClick = { onComicClick(it) })
                        }
                    }
                }
                // The interaction source is remembered so it survives recomposition, and
                // indication = null turns off the press ripple on the button.
                Box(
                    modifier = Modifier.clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        onClick = onJoinClick
                    ),
                    contentAlignment = Alignment.Center
                ) {
                    // Box draws children in order, so the label is laid over this image; the Box
                    // has no size of its own, so it gets the panel's width limit, and the image
                    // takes 0.6 of it.
                    Image(
                        painter = painterResource(R.drawable.pic_clockin_success_btn),
                        contentDescription = null,
                        modifier = Modifier.fillMaxWidth(0.6f),
                        contentScale = ContentScale.FillWidth
                    )
                    // The 5dp top padding nudges the label a little below the Box's exact center.
                    Text(
                        text = "Join Premium",
                        fontSize = 16.sp,
                        lineHeight = 16.sp,
                        fontWeight = FontWeight.SemiBold,
                        color = Color.White,
                        modifier = Modifier.padding(top = 5.dp)
                    )
                }
            }
        }
        // Padding comes before size and clickable, so the 16dp gap above the 36dp circle does not
        // respond to taps.
        Image(
            painter = painterResource(R.drawable.ic_clockin_close),
            contentDescription = null,
            modifier = Modifier
                .padding(top = 16.dp)
                .clip(CircleShape)
                .size(36.dp)
                .align(Alignment.CenterHorizontally)
                .clickable(onClick = onCloseClick)
        )
    }
}

/**
 * Draws a centered heading between two decorative icons tinted with the primary theme color at 0.3
 * alpha.
 */
@Composable
fun SectionTitle(title: String) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 10.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            painter = painterResource(R.drawable.ic_premium_dialog_title_left),
            contentDescription = null,
            modifier = Modifier.width(32.dp),
            tint = ClockInThemeBrushes.color("cl_primary").copy(alpha = 0.3f)
        )
        // weight(1f) gives the text all the width left after the two 32dp icons, so the title
        // stays centered across the row.
        Text(
            text = title,
            modifier = Modifier.weight(1f),
            fontSize = 18.sp,
            lineHeight = 18.sp,
            textAlign = TextAlign.Center,
            fontWeight = FontWeight.SemiBold,
            color = ClockInThemeBrushes.color("cl_primary")
        )
        Icon(
            painter = painterResource(R.drawable.ic_premium_dialog_title_right),
            contentDescription = null,
            modifier = Modifier.width(32.dp),
            tint = ClockInThemeBrushes.color("cl_primary").copy(alpha = 0.3f)
        )
    }
}

/**
 * Shows three benefit columns with plus signs between them, using images and localized strings
 * from resources.
 */
@Composable
fun BenefitsRow() {
    // IntrinsicSize.Max makes the row as tall as its tallest child, which gives the plus icons a
    // full-height span to center in even when one label wraps onto more lines.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(IntrinsicSize.Max)
            .padding(horizontal = 16.dp)
    ) {
        // The three columns each take weight 1f, so they split equally whatever width the two plus
        // icons leave; with 300dp inside the padding and the default 24dp icon size, each column
        // gets (300 - 48) / 3 = 84dp.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Image(
                painter = painterResource(R.drawable.ic_free_read_round),
                contentDescription = null,
                modifier = Modifier.size(48.dp),
            )
            Text(
                text = stringResource(R.string.premium_free_comic),
                fontSize = 12.sp,
                textAlign = TextAlign.Center,
                lineHeight = 14.sp
            )
        }
        // Centered vertically within the row height set by the tallest column.
        Icon(
            imageVector = Icons.Filled.Add,
            contentDescription = null,
            tint = Color.LightGray,
            modifier = Modifier.align(Alignment.CenterVertically)
        )
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Image(
                painter = painterResource(R.drawable.ic_ads_free_round),
                contentDescription = null,
                modifier = Modifier.size(48.dp),
            )
            Text(
                text = stringResource(R.string.ads_free),
                fontSize = 12.sp,
                textAlign = TextAlign.Center,
                lineHeight = 12.sp
            )
        }
        Icon(
            imageVector = Icons.Filled.Add,
            contentDescription = null,
            tint = Color.LightGray,
            modifier = Modifier.align(Alignment.CenterVertically)
        )
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Image(
                painter = painterResource(R.drawable.ic_read_in_advance_round),
                contentDescription = null,
                modifier = Modifier.size(48.dp),
            )
            Text(
                text = stringResource(R.string.read_in_advance),
                fontSize = 12.sp,
                textAlign = TextAlign.Center,
                lineHeight = 12.sp
            )
        }
    }
}
