/*
 * Lays out tags as rounded chips that wrap onto new lines, and reports taps on a chip's body and
 * on its close icon through separate callbacks. The chips hold no state, so the list passed in
 * decides what is drawn.
 */
package app.comics.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.BackgroundBrushes

/**
 * Callbacks receive the tag string, not its index, so the caller cannot tell two equal tags in the
 * list apart.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun TagRowContent(
    tags: List<String>,
    onTagClick: (String) -> Unit,
    onTagRemove: (String) -> Unit
) {
    // Keeps at least 100dp of height even when tags is empty; chips are spaced 8dp apart both
    // along a line and between lines.
    FlowRow(
        modifier = Modifier
            .heightIn(min = 100.dp)
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        repeat(tags.size) {
            val tag = tags[it]
            // The close icon has its own clickable nested inside the chip's, so a tap on it is
            // consumed there and calls onTagRemove without onTagClick. Its tap area is 12dp plus
            // 4dp padding per side, 20dp, inside the 26dp chip.
            Row(
                modifier = Modifier
                    .clip(RoundedCornerShape(50.dp))
                    .background(BackgroundBrushes.contentColor(0.05f))
                    .clickable { onTagClick(tag) }
                    .height(26.dp)
                    .padding(start = 10.dp, end = 4.dp),
                horizontalArrangement = Arrangement.spacedBy(4.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The text never wraps; it is cut with an ellipsis only when the chip is squeezed
                // to the width of the row.
                Text(
                    text = tag,
                    color = BackgroundBrushes.contentColor(0.6f),
                    fontSize = 12.sp,
                    fontFamily = FontFamily.Default,
                    lineHeight = 12.sp,
                    overflow = TextOverflow.Ellipsis,
                    softWrap = false,
                    maxLines = 1
                )
                // tag 删除icon
                Icon(
                    imageVector = Icons.Filled.Close,
                    contentDescription = "",
                    modifier = Modifier
                        .clip(RoundedCornerShape(50.dp))
                        .clickable { onTagRemove(tag) }
                        .padding(4.dp)
                        .size(12.dp),
                    tint = BackgroundBrushes.contentColor(0.6f)
                )
            }
        }
    }
}
