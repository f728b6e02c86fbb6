/*
 * Draws a row of count small ring-shaped dots for paging, with the dot at the selected index at
 * full strength and the others faded. Each dot is an 8dp Spacer clipped to a circle with a 2px
 * outline drawn behind it, spaced 8dp apart.
 */
package app.ui3

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.dp

@Composable
fun Indicators(modifier: Modifier, selected: Int, count: Int) {
    val selectedColor = contentColorFor(MaterialTheme.colors.primary)
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Each dot animates its own color, so moving selected from 1 to 2 fades dot 1 down to
        // alpha 0.4 while dot 2 rises to full. A selected value outside 0 until count leaves every
        // dot faded, and a count of 0 draws nothing.
        repeat(count) { index ->
            val indexColor by animateColorAsState(if (selected == index) selectedColor else selectedColor.copy(alpha = 0.4f), label = "")
            Spacer(
                modifier = Modifier.size(8.dp)
                    .clip(CircleShape)
                    .drawBehind { drawCircle(color = indexColor, style = Stroke(width = 2f)) }
            )
        }
    }
}
