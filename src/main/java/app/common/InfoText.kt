/*
 * Gives short notes one shared style: the theme's text colour at half alpha, at 13 sp.
 */
package app.common

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp
import app.theme.BackgroundBrushes

/** Plain informative text. */
object InfoText {
    /** A message in the dimmed body colour. */
    @Composable
    fun Message(text: String) {
        Text(text, color = BackgroundBrushes.textColor(0.5f), fontSize = 13.sp)
    }
}
