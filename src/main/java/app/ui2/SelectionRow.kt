/*
 * Draws a wrapping row of text options. The option equal to selected is shown in the onSurface
 * color with a primary-colored bar under it, and the others use a translucent color with an
 * invisible bar. Tapping any option passes its string to onClick. The highlight follows only the
 * selected argument, so it moves only when the caller passes a new value.
 */
package app.ui2

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.foundation.layout.FlowRow
import app.theme.BackgroundBrushes

@OptIn(androidx.compose.foundation.layout.ExperimentalLayoutApi::class)
@Composable
fun SelectionRowContent(modifier: Modifier, selected: String, list: List<String>, onClick: (String) -> Unit) {
    // Unselected labels use this color, taken from BackgroundBrushes at 0.4.
    val surfaceColor = BackgroundBrushes.alphaColor(0.4f)

    // Options wrap onto new lines when the width runs out, with 4 dp between items in a line and 8
    // dp between lines.
    FlowRow(
        modifier.heightIn(min = 1.dp).fillMaxWidth().padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        list.forEach {
            // Options are matched by string equality, so every duplicate entry equal to selected
            // is highlighted.
            val isSelected = selected == it
            // The unselected case uses primary at alpha 0 rather than plain transparent, so the
            // fade changes only alpha and keeps the same hue.
            val containerColor by animateColorAsState(if (isSelected) MaterialTheme.colors.primary else MaterialTheme.colors.primary.copy(alpha = 0f), label = "")
            val contentColor by animateColorAsState(if (isSelected) MaterialTheme.colors.onSurface else surfaceColor, label = "")
            // IntrinsicSize.Max sizes the column to the label's width, so the bar's 0.5 fraction
            // is half the label's width.
            Column(Modifier.width(IntrinsicSize.Max), horizontalAlignment = Alignment.CenterHorizontally) {
                // Clip comes before clickable to keep the touch ripple inside the pill shape, and
                // padding comes after it so the tap area includes the padding around the text.
                Text(it, Modifier.clip(RoundedCornerShape(50)).clickable { onClick(it) }.padding(horizontal = 10.dp, vertical = 4.dp),
                    color = contentColor, fontSize = 14.sp, fontWeight = FontWeight.Bold, lineHeight = 14.sp)
                // The 2 dp bar is clipped to a pill shape before filling, and its color animates
                // along with the label's.
                Spacer(Modifier.fillMaxWidth(.5f).height(2.dp).clip(RoundedCornerShape(50)).background(containerColor, RectangleShape))
            }
        }
    }
}
