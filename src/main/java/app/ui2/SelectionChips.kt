/*
 * Draws a wrapping row of pill-shaped text chips, one per string in list, and highlights each chip
 * whose text equals selected. Colours animate when the selection changes, and tapping a chip
 * passes its string to onClick. ChipRow keeps no selection state, so the highlight moves only when
 * the caller passes a new selected value.
 */
package app.ui2

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.theme.BackgroundBrushes

@OptIn(ExperimentalLayoutApi::class)
@Composable
fun ChipRow(
    modifier: Modifier = Modifier,
    selected: String,
    list: List<String>,
    onClick: (String) -> Unit
) {
    // Unselected chips use this colour for their text, and it is computed once for all chips.
    val primary = BackgroundBrushes.contentColor(0.40f)
    // Chips sit 4dp apart within a row and wrap onto new rows 8dp apart. The 1dp minimum height
    // keeps the row from collapsing to zero when list is empty.
    FlowRow(
        modifier = modifier
            .heightIn(min = 1.dp)
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // Selection is decided by string equality, so if list holds the same string twice, both
        // chips are highlighted.
        list.forEach { item ->
            val isSelected = selected == item
            // Both targets use the primary colour and differ only in alpha, 0.10 against 0, so the
            // fill fades in and out without changing hue.
            val background by animateColorAsState(
                targetValue = if (isSelected) {
                    MaterialTheme.colors.primary.copy(alpha = 0.10f)
                } else {
                    MaterialTheme.colors.primary.copy(alpha = 0.0f)
                },
                label = ""
            )
            // Despite its name, this value colours the chip's text, and no border is drawn.
            val borderColor by animateColorAsState(
                targetValue = if (isSelected) {
                    MaterialTheme.colors.primary
                } else {
                    primary
                },
                label = ""
            )

            // Clip comes first so the ripple and the fill stay inside the circle. Clickable and
            // drawBehind come before padding, so the whole padded chip can be tapped and is
            // filled.
            Text(
                text = item,
                modifier = Modifier
                    .clip(CircleShape)
                    .clickable(
                        onClick = { onClick(item) }
                    )
                    // the animated chip background is read at draw time
                    .drawBehind { drawRect(background) }
                    .padding(horizontal = 10.dp, vertical = 4.dp),
                color = borderColor,
                fontSize = 12.sp,
                fontWeight = FontWeight.Medium,
                lineHeight = 14.sp
            )
        }
    }
}
