/*
 * Draws one full-width row with a text column on the left and a fixed gem image on the right. The
 * column stacks a title above a line holding a large bold subtitle and a struck-through gem count.
 * Every text colour comes from accentColorState, read during composition, so a change to that
 * State recomposes the row in the new colour. The alpha value is not applied as a fade; it only
 * switches the gem count fully on or fully off. Callers build the class with its values and then
 * call invoke from a composable.
 */
package app.ui.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.toonwave.toonapp.R

/**
 * Gem reward row with a title, a value, a gem count and a gem image.
 */
internal class GemRewardRow(
    private val title: String,
    private val accentColorState: State<Color>,
    private val subtitle: String,
    private val alpha: Float,
    private val gemCount: Int
) {
    @Composable
    operator fun invoke() {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 24.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // weight(1f, true) gives the column all width left over after the 72 dp image, which
            // keeps the image pinned to the right edge.
            Column(
                modifier = Modifier
                    .weight(1f, true)
                    .padding(vertical = 12.dp),
                verticalArrangement = Arrangement.spacedBy(4.dp),
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = title,
                    color = accentColorState.value,
                    fontSize = 16.sp,
                    letterSpacing = 0.sp,
                    textAlign = TextAlign.Center,
                    maxLines = 1
                )
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(16.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Overflow is Visible with a single line, so a subtitle wider than its space
                    // is drawn past its bounds instead of being cut off or ellipsised.
                    Text(
                        text = subtitle,
                        color = accentColorState.value,
                        fontSize = 26.sp,
                        fontWeight = FontWeight.Bold,
                        letterSpacing = 1.sp,
                        lineHeight = 26.sp,
                        overflow = TextOverflow.Visible,
                        textAlign = TextAlign.Center,
                        maxLines = 1
                    )
                    // The count is plain decimal with no grouping, so 1200 becomes "1200".
                    val gemCountText = gemCount.toString()
                    // Any positive alpha shows the count fully opaque, and zero or a negative
                    // value hides it. For example, 0.3 becomes 1.0. A hidden count still takes up
                    // its space in the row. The colour is the accent colour at 0.8 alpha with a
                    // line through it.
                    Text(
                        text = gemCountText,
                        modifier = Modifier.alpha(if (alpha > 0.0f) 1.0f else 0.0f),
                        color = accentColorState.value.copy(alpha = 0.8f),
                        fontSize = 14.sp,
                        letterSpacing = 1.sp,
                        lineHeight = 14.sp,
                        textDecoration = TextDecoration.LineThrough,
                        textAlign = TextAlign.Center,
                        maxLines = 1
                    )
                }
            }
            // The image has a fixed 72 dp size and is scaled with Fit, so it keeps its proportions
            // however long the texts are.
            Image(
                painter = painterResource(id = R.drawable.ic_gems_big_gold),
                contentDescription = "",
                modifier = Modifier
                    .size(72.dp)
                    .aspectRatio(1.25f),
                contentScale = ContentScale.Fit
            )
        }
    }
}
