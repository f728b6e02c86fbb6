/*
 * Holds one static composition local for list padding, null by default; both properties return
 * that same local.
 */
package app.manga.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.staticCompositionLocalOf

/** The padding that a screen's bars leave around its lists; none unless a screen provides it. */
object ListPaddingHelper {
    val paddingLocal = staticCompositionLocalOf<PaddingValues?> { null }
    val local get() = paddingLocal
}
