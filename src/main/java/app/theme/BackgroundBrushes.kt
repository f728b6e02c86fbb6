/*
 * All seven functions return the current MaterialTheme's onSurface colour with its alpha replaced
 * by the argument. The six other names only call contentColor, so a change there changes them all.
 */
package app.theme

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/** The theme's content colour (onSurface) at a given alpha, under the names the screens use. */
object BackgroundBrushes {
    /**
     * Being composable, it reads the colours of whichever MaterialTheme encloses the caller.
     */
    @Composable
    fun contentColor(alpha: Float): Color = MaterialTheme.colors.onSurface.copy(alpha = alpha)

    @Composable
    fun alphaColor(alpha: Float): Color = contentColor(alpha)

    @Composable
    fun tint(alpha: Float): Color = contentColor(alpha)

    @Composable
    fun textColor(alpha: Float): Color = contentColor(alpha)

    @Composable
    fun overlayColor(alpha: Float): Color = contentColor(alpha)

    @Composable
    fun surfaceColor(alpha: Float): Color = contentColor(alpha)

    @Composable
    fun withAlpha(alpha: Float): Color = contentColor(alpha)
}
