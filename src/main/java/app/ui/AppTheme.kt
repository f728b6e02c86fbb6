/*
 * Two Material colour sets are built when AppTheme loads, both taking their primary from the
 * palette entry "cl_primary", and ThemedContent wraps content in a MaterialTheme using one of
 * them.
 */
package app.ui

import androidx.compose.material.Colors
import androidx.compose.material.MaterialTheme
import androidx.compose.material.lightColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * Both sets read the palette at class load, so ColorTokens must hold a non-empty "cl_primary" list
 * or loading AppTheme throws.
 */
object AppTheme {

    /**
     * The primary colour comes from the "cl_primary" palette key when the class loads.
     */
    @JvmField
    val lightColors = Colors(
        ClockInThemeBrushes.colorOf("cl_primary"),
        Color(4281794739L),
        Color(4278442694L),
        Color(4278442694L),
        Color(4279374354L),
        Color(4279374354L),
        Color(4291782265L),
        Color.Black,
        Color.Black,
        Color.White,
        Color.White,
        Color.Black,
        false,
    )

    /**
     * Every colour but primary is the library's lightColors() default.
     */
    @JvmField
    val darkColors = lightColors(primary = ClockInThemeBrushes.colorOf("cl_primary"))

    /**
     * A true lightTheme selects lightColors, otherwise darkColors.
     */
    @JvmStatic
    @Composable
    fun ThemedContent(lightTheme: Boolean, content: @Composable () -> Unit) {
        MaterialTheme(if (lightTheme) lightColors else darkColors, content = content)
    }
}
