/*
 * Shows a confirmation banner asking whether to remove the chosen comics, coloured with the
 * theme's primary colour. It offers a dismiss handler and a confirm callback that wraps onConfirm,
 * and both are remembered per dialog scope.
 */
package app.comic

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import app.callbacks.LocalCallback
import app.functions.AnimatedContentFunction
import app.handlers.ClickHandler
import app.dialogs.DialogScope
import app.dialogs.PremiumBanner

class ComicsActionContent(
    private val onConfirm: () -> Unit
) : AnimatedContentFunction {
    @Composable
    override fun invoke(
        dialogScope: Any?,
        state: Any?,
        composerArg: Composer?,
        changed: Int
    ): Any {
        // dialogScope must be a DialogScope or the cast throws; state and changed are not read.
        val scope = dialogScope as DialogScope
        val color = MaterialTheme.colors.primary
        // A new dismiss handler is built only when the scope changes.
        val dismiss = remember(scope) { ClickHandler(scope, 8) }
        // The confirm callback is keyed on the scope too, so it is built once per scope.
        val confirm = remember(scope) { LocalCallback(13, onConfirm, scope) }
        // Passes the fixed removal text, then two nulls and 0L, the primary colour, and last the
        // dismiss and confirm actions in that order.
        PremiumBanner(
            "Removing",
            "Are you sure you want to remove these comics?",
            null,
            null,
            0L,
            color,
            dismiss as () -> Unit,
            confirm
        )
        return Unit
    }
}
