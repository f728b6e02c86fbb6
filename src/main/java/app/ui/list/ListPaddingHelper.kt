/*
 * primaryColor reads the enclosing MaterialTheme's primary; under AppTheme.ThemedContent that is
 * the "cl_primary" palette colour.
 */
package app.ui.list

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

object ListPaddingHelper {
    /** The theme's primary colour, for list accents such as tags. */
    @Composable
    fun primaryColor(): Color = MaterialTheme.colors.primary
}
