package app.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/** The theme's content colour at [alpha], laid under a page's own background. */
@Composable
fun backgroundTint(alpha: Float): Color = BackgroundBrushes.contentColor(alpha)
