/*
 * Lays out a comic list card: the cover-with-flags overlay on the left inside a bordered rounded
 * surface, and a text column on the right with the title, an optional subtitle and wrapped tag
 * chips. Like ComicFlagsOverlay, the class is a composable function value built from its fields
 * and invoked with a Composer and an Int that the body does not read. The row takes its minimum
 * intrinsic height, so the text column can fill exactly that height. A weighted child in the
 * column then pushes the tags to the bottom.
 */
package app.ui3

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.comic.ComicFlag
import app.image.ImageRequest
import app.ui.list.ListPaddingHelper.primaryColor as accentColor
import app.theme.BackgroundBrushes.overlayColor

class ComicInfoCard(
    val modifier: Modifier,
    val cover: ImageRequest,
    val flags: List<ComicFlag>,
    val title: String,
    val subtitle: String?,
    val tags: List<String>,
    val changed: Int,
) : @Composable (Composer, Int) -> Unit {
    @OptIn(ExperimentalLayoutApi::class)
    @Composable override
    operator fun invoke(p1: Composer, p2: Int) {
        val spacing = 8.dp
        // Because the height is IntrinsicSize.Min, the row asks its children for their minimum
        // intrinsic heights before measuring. The tallest answer, normally the 125dp cover, fixes
        // the height that fillMaxHeight in the text column fills.
        Row(
            modifier
                .fillMaxWidth(1F)
                .height(IntrinsicSize.Min)
                .padding(spacing),
            horizontalArrangement = spacing.let(Arrangement::spacedBy),
            verticalAlignment = Alignment.Top,
        ) {
            // The cover sits on a surface with 8dp rounded corners and a 0.5dp border drawn in
            // onSurface at 10% alpha.
            Surface(
                shape = RoundedCornerShape(spacing),
                color = overlayColor(0.05F),
                border = BorderStroke(
                    width = 0.5.dp,
                    color = MaterialTheme.colors.onSurface.copy(alpha = 0.1F)
                ),
            ) {
                // A new ComicFlagsOverlay is built on each composition and called at once with the
                // current composer, so its content composes inline inside the Surface.
                ComicFlagsOverlay(
                    image = cover,
                    flags = flags,
                )(currentComposer, 0)
            }
            // A weight of 1 with fill = true makes the column take all the width left after the
            // cover and the 8dp gap.
            Column(
                Modifier
                    .weight(1F, true)
                    .fillMaxHeight(1F)
                    .padding(horizontal = 6.dp),
                spacing.let(Arrangement::spacedBy),
                Alignment.Start
            ) {
                // Color.Unspecified lets the title take its colour from the surrounding content
                // colour. Long titles stop at two lines with an ellipsis.
                Text(
                    modifier = Modifier.fillMaxWidth(1F),
                    text = title,
                    color = Color.Unspecified,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.SemiBold,
                    fontFamily = FontFamily.Default,
                    lineHeight = 20.sp,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                )
                // When present, the subtitle carries weight 1 and takes the column's spare height.
                // When it is null, a weighted Spacer takes that height instead, so the tags land
                // at the bottom either way.
                if (subtitle != null)
                    Text(
                        modifier = Modifier.weight(1F),
                        text = subtitle,
                        fontWeight = null,
                        fontFamily = FontFamily.Default,
                        color = contentColorFor(MaterialTheme.colors.surface)
                            .copy(alpha = 0.5F),
                        lineHeight = 16.sp,
                        fontSize = 12.sp,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2,
                    )
                else
                    Spacer(Modifier.weight(1F))

                // Shows at most `changed` tags: with 5 tags and changed = 3, only the first 3
                // appear. The remembered list is keyed on tags and `changed`. A negative `changed`
                // makes take throw.
                val tagsSet = remember(tags, changed) { tags.take(changed) }
                val smallSpace = 4.dp
                // Tag chips wrap onto new rows with 4dp gaps between them, both across and down.
                FlowRow(
                    horizontalArrangement = smallSpace.let { Arrangement.spacedBy(it) },
                    verticalArrangement = smallSpace.let { Arrangement.spacedBy(it) },
                ) {
                    tagsSet.forEach {
                        // The accent colour is read once per tag and used both for the chip text
                        // and, at 15% alpha, for its fill.
                        val primary = accentColor()
                        Text(
                            modifier = run {
                                // The order of the modifiers matters. Clipping to CircleShape
                                // first turns the rectangular background into a pill. Adding the
                                // padding after the background keeps the 8dp horizontal and 4dp
                                // vertical padding inside the coloured area.
                                var modifier: Modifier = Modifier
                                modifier = modifier.clip(CircleShape)
                                modifier = modifier.background(
                                    color = primary.copy(alpha = 0.15F),
                                    shape = RectangleShape,
                                )
                                modifier = modifier.padding(spacing, smallSpace)
                                modifier
                            },
                            text = it,
                            color = primary,
                            fontSize = 10.sp,
                            lineHeight = 12.sp,
                        )
                    }
                }
            }
        }
    }
}
