package theme

import androidx.compose.ui.graphics.Color
import app.ui.ClockInThemeBrushes

/** A colour of the app's palette by its key. */
fun themeColor(key: String): Color = ClockInThemeBrushes.themeColor(key)
