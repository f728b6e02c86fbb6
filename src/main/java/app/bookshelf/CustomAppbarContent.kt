/*
 * Fills an app bar row in one of two layouts, chosen by the integer variant. Both layouts use the
 * stored back and action callbacks, and the colour passed in is handed on to the icon content.
 */
package app.bookshelf

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import app.common.CallbackAction
import app.manga.ui.AppbarIconContent
import app.reader.LeadingAction
import app.reader.TrailingAction
import app.ui.screen.MiscSupplier

@OptIn(ExperimentalMaterialApi::class)
class CustomAppbarContent(
    private val onBack: () -> Unit,
    private val onAction: () -> Unit,
    private val variant: Int,
) : @Composable (RowScope, Color) -> Unit {
    @Composable
    override fun invoke(
        scope: RowScope,
        color: Color,
    ) {
        // Only variant 0 builds the custom layout; every other value uses the plain leading and
        // trailing actions.
        when (variant) {
            0 -> {
                // A circular surface in the theme's primary colour shows SurfaceIconContent, and
                // MiscSupplier(20) handles its clicks.
                Surface(
                    onClick = MiscSupplier(20) as () -> Unit,
                    shape = CircleShape,
                    color = MaterialTheme.colors.primary,
                    content = SurfaceIconContent,
                )
                // Keying remember on onBack rebuilds the click wrapper only when onBack changes,
                // so a recomposition reuses the same instance.
                val onClick = remember(onBack) { CallbackAction(onBack, 9) }
                // The icon content is built from the colour and onAction, then invoked with the
                // row scope, the colour, null and 0.
                IconButton(onClick = onClick, content = { AppbarIconContent(color, onAction)(scope, color, null, 0) })
            }
            else -> {
                LeadingAction(onBack)
                TrailingAction(onAction)
            }
        }
    }
}
