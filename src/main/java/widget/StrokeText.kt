/*
 * Both layers get the same text, size, line height, line limit and overflow, so they lay out
 * identically and the fill sits exactly over the outline. The modifier applies only to the
 * surrounding Box.
 */
package widget

import androidx.compose.foundation.layout.Box
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit

/** Text with an outline: the outline is drawn first, the filled text over it. */
@Composable
fun StrokeText(
    modifier: Modifier,
    text: String,
    color: Color,
    strokeColor: Color,
    strokeWidth: Float,
    fontSize: TextUnit,
    lineHeight: TextUnit,
    maxLines: Int,
    overflow: TextOverflow,
) {
    Box(modifier) {
        // strokeWidth is in pixels, as Stroke takes it, not in dp or sp.
        Text(text, color = strokeColor, fontSize = fontSize, lineHeight = lineHeight, maxLines = maxLines, overflow = overflow,
            style = TextStyle(drawStyle = Stroke(width = strokeWidth)))
        Text(text, color = color, fontSize = fontSize, lineHeight = lineHeight, maxLines = maxLines, overflow = overflow)
    }
}
