package app.ui

import androidx.compose.ui.graphics.Color

/** Reads the named palette of [ColorTokens]: each entry is a list of colour values. */
object ClockInThemeBrushes {
    private fun entry(key: String) = (ColorTokens.colorPalette as Map<*, *>)[key] as List<*>

    fun colorOf(key: String): Color = Color(entry(key).first() as Long)
}
