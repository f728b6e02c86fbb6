/*
 * Shows a square, full-width empty state with the load-failed text and a retry action. The action
 * wraps onRetry in an ActionLambda that is cached in the composer's slot, so it lasts across
 * recompositions.
 */
package app.home

import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.functions.LazyItemContent
import com.toonwave.toonapp.R
import app.ui3.EmptyState
import app.lambdas.ActionLambda

class LoadFailedItem(
    private val onRetry: () -> Any?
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
            val text = stringResource(R.string.load_failed_try_later)
            // aspectRatio(1f) combined with fillMaxWidth makes the item as tall as the list is
            // wide.
            val modifier = Modifier.aspectRatio(1f).fillMaxWidth()
            // The fixed key gives the cached retry action a steady slot, so each recomposition
            // reads back the same value.
            composer.startReplaceableGroup(-564231307)
            val invalid = composer.changedInstance(onRetry)
            var retry = composer.rememberedValue()
            // The action is rebuilt on first composition, when the slot still holds
            // Composer.Empty, or when onRetry is a different instance; otherwise the cached one is
            // reused.
            if (invalid || retry === Composer.Empty) {
                retry = ActionLambda(onRetry, 16)
                composer.updateRememberedValue(retry)
            }
            composer.endReplaceableGroup()
            EmptyState(modifier, text, retry as () -> Unit)
        }
        return Unit
    }
}
