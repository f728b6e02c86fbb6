/*
 * Emits a lazy list item made of a Column, padded 16dp on each side, that holds a single
 * QuickLinkRow. The item is skipped when the changed bits and a skipping composer show there is
 * nothing to redo.
 */
package app.home

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Applier
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy
import app.functions.LazyItemContent
import app.ui3.QuickLinkRow

object EmptyColumnItem : LazyItemContent {
    @androidx.compose.runtime.Composable
    override fun invoke(
        scope: Any?,
        composerArg: Any?,
        changedArg: Any?
    ): Any {
        val composer = composerArg as Composer
        val changed = (changedArg as Number).toInt()
        // This is the same mask-and-compare test as the other home items. Here it lets
        // recomposition keep the earlier row rather than rebuild it.
        if (changed and 0x51 == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Column with 16dp padding around the quick link row, in expanded form
            val modifier = Modifier.padding(16f.dp)
            // The Column uses its default top arrangement and start alignment, so the row sits at
            // the top-left inside the padding.
            Column(modifier) {
            QuickLinkRow()
            }
        }
        return Unit
    }
}
