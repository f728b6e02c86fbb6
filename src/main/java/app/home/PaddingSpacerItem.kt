/*
 * Adds a full-width blank spacer as tall as the top of the given content padding, so the items
 * below begin under that inset. It is skipped when the changed bits and composer show no change.
 */
package app.home

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.functions.LazyItemContent

class PaddingSpacerItem(
    private val contentPadding: PaddingValues
) : LazyItemContent {
    @androidx.compose.runtime.Composable
    override fun invoke(
        scope: Any?,
        composerArg: Any?,
        changedArg: Any?
    ): Any {
        val composer = composerArg as Composer
        val changed = (changedArg as Number).toInt()
        if (changed and 0x51 == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Only the top value is read, so bottom and side padding have no effect here; a zero
            // top padding gives a zero-height spacer.
            Spacer(
                Modifier.height(contentPadding.calculateTopPadding()).fillMaxWidth()
            )
        }
        return Unit
    }
}
