/*
 * Draws a full-width 12dp strip as a divider between lazy list items, filled with an overlay
 * colour built from 0.05f. When the changed bits and a skipping composer show nothing to redo, it
 * skips drawing.
 */
package app.home

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import app.functions.LazyItemContent
import app.theme.BackgroundBrushes

object DividerItem : LazyItemContent {
    @androidx.compose.runtime.Composable
    override fun invoke(
        scope: Any?,
        composerArg: Any?,
        changedArg: Any?
    ): Any {
        val composer = composerArg as Composer
        val changed = (changedArg as Number).toInt()
        // When the masked changed bits equal 16 and the composer is skipping, the earlier output
        // is kept and nothing is drawn; in every other case the strip is emitted again.
        if (changed and 0x51 == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            Spacer(
                Modifier.height(12f.dp).fillMaxWidth().background(
                    BackgroundBrushes.overlayColor(0.05f),
                    RectangleShape
                )
            )
        }
        return Unit
    }
}
