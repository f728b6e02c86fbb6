/*
 * Lazy item that draws an auto-pay toggle row for id 0 and an error banner for any other id. For
 * id 0, onAction is cast to a function returning the checked state, and onDismiss handles the
 * toggle.
 */
package app.ui.components

import androidx.compose.runtime.Composable
import banner.ErrorBanner
import functions.LazyItemContent

class VisibilityItemContent(
    private val onAction: () -> Unit,
    private val onDismiss: () -> Unit,
    private val visibilityId: Int
) : LazyItemContent {

    @Composable
    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        when (visibilityId) {
            0 -> AutoPayRow(
                checked = onAction as () -> Boolean,
                onClick = onDismiss
            )

            else -> ErrorBanner.Content(
                onClose = onDismiss,
                onActionClick = onAction
            )
        }
    }

}
