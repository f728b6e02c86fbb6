package app.ui

import androidx.compose.ui.graphics.Color

/** Reads the named palette of [ColorTokens]: each entry is a list of colour values. */
object ClockInThemeBrushes {
    private fun entry(key: String) = (ColorTokens.colorPalette as Map<*, *>)[key] as List<*>

    /** Java stores each Color unboxed, as its packed value. */
    fun colorOf(key: String): Color = Color((entry(key).first() as Long).toULong())

    /** The first colour of a palette entry (see colorOf). */
    fun color(key: String): Color = colorOf(key)
}
