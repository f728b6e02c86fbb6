/*
 * Draws text painted with a brush and shadow through Material's Text, passing the colour, line
 * limit and overflow separately.
 */
package app.widget

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit

/** A line of text whose letters are filled with [brush], over [shadow]; [color] is the text's colour where no brush applies. */
@Composable
fun GradientText(
    text: String,
    brush: Brush,
    color: Color,
    shadow: Shadow,
    fontSize: TextUnit,
    fontWeight: FontWeight,
    maxLines: Int,
    overflow: TextOverflow,
) {
    // This TextStyle replaces the theme's text style, so fields it leaves unset fall back to
    // defaults rather than to LocalTextStyle.
    Text(
        text,
        color = color,
        maxLines = maxLines,
        overflow = overflow,
        style = TextStyle(brush = brush, shadow = shadow, fontSize = fontSize, fontWeight = fontWeight),
    )
}
