/*
 * Always returns FontFamily.Default, the platform's default typeface.
 */
package xb

import androidx.compose.ui.text.font.FontFamily

/** The font family of the app's numerals. */
object FontFamilyWrapper {
    fun getFontFamily(): FontFamily = FontFamily.Default
}
