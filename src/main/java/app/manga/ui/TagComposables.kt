/*
 * Renders tags as wrapping pill-shaped labels prefixed with #, each passing its tag string to the
 * click callback.
 */
package app.manga.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.list.ListPaddingHelper

object TagComposables {

    @OptIn(ExperimentalLayoutApi::class)
    @Composable
    fun TagList(
        modifier: Modifier = Modifier,
        tags: () -> Iterable<String>,
        onClick: (String) -> Unit = {},
    ) {
        // Tags wrap onto new lines, 12 dp apart within a row and 8 dp between rows, inside 16 dp
        // of side padding; an empty tag list leaves only that padding.
        FlowRow(
            modifier = modifier.padding(horizontal = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // The theme color is fetched for each tag and tints the text at full strength and the
            // background at 15% alpha.
            tags().forEach { tag ->
                val themeColor = ListPaddingHelper.primaryColor()
                // Clipping to CircleShape first rounds both the background and the click ripple
                // into a pill; the padding comes last, so it sits inside the clickable area and
                // the whole pill takes taps.
                Text(
                    modifier = Modifier
                        .clip(CircleShape)
                        .background(themeColor.copy(alpha = 0.15f), RectangleShape)
                        .clickable { onClick(tag) }
                        .padding(horizontal = 8.dp, vertical = 4.dp),
                    text = "#$tag",
                    color = themeColor,
                    fontSize = 12.sp,
                    lineHeight = 14.sp,
                )
            }
        }
    }
}
