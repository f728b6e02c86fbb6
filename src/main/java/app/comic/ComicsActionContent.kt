package app.comic

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composer
import app.callbacks.LocalCallback
import app.functions.AnimatedContentFunction
import app.handlers.ClickHandler
import app.dialogs.DialogScope
import app.dialogs.PremiumBanner

/**
 * Removal confirmation dialog for selected comics; onConfirm runs only through the confirm
 * handler.
 */
class ComicsActionContent(
    private val onConfirm: () -> Unit
) : AnimatedContentFunction {
    override fun invoke(
        dialogScope: Any?,
        state: Any?,
        composerArg: Any?,
        changed: Any?
    ): Any {
        val scope = dialogScope as DialogScope
        val composer = composerArg as Composer
        val color = MaterialTheme.a(composer).e()
        composer.v(-556075303)
        val dismissInvalid = composer.y(scope)
        var dismiss = composer.w()
        // A new dismiss handler is built only when y(scope) is true or w() returned the
        // Composer.Companion.a marker; otherwise the value from w() is used as is.
        if (dismissInvalid || dismiss === Composer.Companion.a) {
            dismiss = ClickHandler(scope, 8)
            composer.p(dismiss)
        }
        composer.I()
        composer.v(-556078316)
        val confirmInvalid = composer.y(scope)
        var confirm = composer.w()
        // Same rule as dismiss, keyed on scope only.
        if (confirmInvalid || confirm === Composer.Companion.a) {
            confirm = LocalCallback(13, onConfirm, scope)
            composer.p(confirm)
        }
        composer.I()
        PremiumBanner(
            "Removing",
            "Are you sure you want to remove these comics?",
            null,
            null,
            0L,
            color,
            dismiss as () -> Unit,
            confirm as () -> Unit,
            composer,
            54,
            28
        )
        return Unit
    }
}
