/*
 * Draws a timer label from two mutable states, so writing either state recomposes it with the new
 * text or color.
 */
package app.reader

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.Updater
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight

// 倒计时文本（动态文本与颜色）

class TimeHeaderText(
    val timeText: MutableState<String>,
    val timeColor: MutableState<Color>
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
            // Box overlays its children and takes the size of the largest one, plus 8dp horizontal
            // padding.
            Box(Modifier.padding(horizontal = 8.dp), contentAlignment = Alignment.Center) {

            val text = timeText.value
            val fontWeight = FontWeight.SemiBold
            val fontSize = 14.sp
            // The visible label carries a faint black shadow at 10% alpha, offset 2 downward with
            // a blur radius of 10.
            Text(
                text, color = timeColor.value, fontSize = fontSize, fontWeight = fontWeight,
                style = TextStyle.Default.copy(
                    shadow = Shadow(Color.Black.copy(alpha = 0.1f), Offset.Zero.copy(y = 2.0f), 10.0f)
                ),
            )

            // An invisible 00:00 in the same size and weight keeps the box at least that wide, so
            // a short or empty label does not shrink it, while longer hour text still widens it.
            Text(
                "00:00", color = Color.Transparent, fontSize = fontSize, fontWeight = fontWeight,
            )
            }
    }
}
