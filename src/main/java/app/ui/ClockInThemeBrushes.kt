/*
 * Entries are looked up by key in ColorTokens.colorPalette, and each element is unboxed from a
 * Long into a Compose Color built from that packed value. colorOf, color and themeColor give the
 * first colour; brush turns the whole entry into a fill.
 */
package app.ui

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor

/** Reads the named palette of [ColorTokens]: each entry is a list of colour values. */
object ClockInThemeBrushes {
    // The Java palette holds each Color as its packed value, boxed as a Long.
    private fun entry(key: String) = ((ColorTokens.colorPalette as Map<*, *>)[key] as List<*>).map { Color((it as Long).toULong()) }

    /** The entry's first colour. */
    fun colorOf(key: String): Color = entry(key).first()

    /**
     * color and themeColor are plain aliases of colorOf.
     */
    fun color(key: String): Color = colorOf(key)

    fun themeColor(key: String): Color = colorOf(key)

    /**
     * The entry as a brush: one colour fills solid, several make a gradient that runs across the
     * area, or down it when [animate] is set (the page backgrounds).
     */
    fun brush(key: String, animate: Boolean = false): Brush {
        // A missing key makes the cast to List throw, and a non-Long element makes the cast in map
        // throw.
        val colors = entry(key)
        return when {
            // A one-colour entry is drawn solid rather than as a gradient.
            colors.size == 1 -> SolidColor(colors[0])
            // For example, a two-colour entry with animate set runs from the first colour at the
            // top to the second at the bottom; without animate it runs left to right.
            animate -> Brush.verticalGradient(colors)
            else -> Brush.horizontalGradient(colors)
        }
    }

    /** The call shape with a leading default mask, as some callers write it. */
    fun brush(mask: Int, key: String, animate: Boolean): Brush = brush(key, animate)
}
