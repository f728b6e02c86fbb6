/*
 * Draws the animated target string as 16sp extra-bold button text coloured by the theme key
 * "cl_btn_text". It ignores the scope and changeCount, so each state change only swaps the
 * displayed string.
 */
package app.ui.components

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import functions.AnimatedContentFunction
import app.ui.ClockInThemeBrushes

object ButtonTextContent : AnimatedContentFunction<String> {

    @Composable
    override fun invoke(
        scope: AnimatedContentScope,
        targetState: String,
        changeCount: Int
    ) {
        Text(
            text = targetState,
            color = ClockInThemeBrushes.color("cl_btn_text"),
            fontSize = 16.sp,
            fontWeight = FontWeight.ExtraBold,
            lineHeight = 16.sp
        )
    }
}
