/*
 * Draws a recommendation card: an image cropped to a given aspect ratio, with the title on a
 * themed mask strip over its bottom edge. invoke builds a Box that holds ImageV3 first and the
 * strip second, so the strip draws on top.
 */
package app.vip

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.material.Text
import androidx.compose.material.LocalTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Applier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.runtime.Composer
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import image.ImageModel
import app.ui.image.ImageV3
import kotlin.jvm.internal.Intrinsics
import app.ui.ClockInThemeBrushes

class RecommendCardContent(
    val desiredAspectRatio: Float,
    val imageData: ImageModel,
    val title: String,
) {
    @Composable operator fun invoke() {
        run {
            // The Box takes its children's largest intrinsic width within the incoming
            // constraints, so the mask's fillMaxWidth spans the Box rather than the parent.
            val width: Modifier =
                Modifier.width(IntrinsicSize.Max)
            Box(width, contentAlignment = Alignment.TopStart) {
            val ratio = desiredAspectRatio
            val imageModel = imageData
            val contentDescription1 = ""
            // The image height follows from its width and ratio: a ratio of 0.75 on a 120 dp wide
            // image gives a height of 160 dp.
            ImageV3(
                imageModel,
                contentDescription1,
                Modifier.aspectRatio(ratio),
                ContentScale.Crop
            )
            // background comes before padding, so the mask covers the full width, including the 8
            // dp inset that keeps the text off its edges.
            val maskModifier = Modifier.align(Alignment.BottomStart).fillMaxWidth(1.0f).background(
                ClockInThemeBrushes.colorOf("cl_vip_recommends_card_mask"),
                RectangleShape
            )
            val paddedModifier = maskModifier.padding(8.dp, 8.dp)
            val fontWeight = FontWeight.Medium
            val text = title
            val modifier1 = paddedModifier
            val textColor = Color.White
            // The title uses a 14 font on a 16 line height, drawn in white on the mask.
            val fontSize = 14.sp
            val lineHeight = 16.sp

            // The title stays on one line and a longer one ends in an ellipsis;
            // LocalTextStyle.current supplies every style value not set here.
            Text(
                text,
                modifier1,
                textColor,
                fontSize,
                null,
                fontWeight,
                null,
                TextUnit.Unspecified,
                null,
                null,
                lineHeight,
                TextOverflow.Ellipsis,
                true,
                1,
                1,
                null,
                LocalTextStyle.current
            )
            }
        }
    }
}
