package app.ui

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/** Colours taken from the theme. */
object BackgroundBrushes {
    /** The theme's text colour on surfaces, at the given alpha. */
    @Composable
    fun textColor(alpha: Float): Color = MaterialTheme.colors.onSurface.copy(alpha = alpha)
}
