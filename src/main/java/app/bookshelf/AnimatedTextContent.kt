/*
 * Draws a string as a single line of 14sp text in the default font family. Its colour comes from
 * BackgroundBrushes.contentColor at 0.6. The object is itself the composable lambda that animated
 * content calls with its scope and the text.
 */
package app.bookshelf

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp
import app.theme.BackgroundBrushes

object AnimatedTextContent : @Composable (AnimatedContentScope, String) -> Unit {
    @Composable
    override fun invoke(scope: AnimatedContentScope, text: String) {
        val style = TextStyle(
            fontSize = 14.sp,
            fontFamily = FontFamily.Default,
            color = BackgroundBrushes.contentColor(0.6f)
        )
        // With maxLines set to 1 and Ellipsis overflow, a long string ends in an ellipsis instead
        // of wrapping.
        Text(
            text = text,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = style
        )
    }
}
