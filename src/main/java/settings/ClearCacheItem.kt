/*
 * Builds the clear-cache settings row as a lazy item. A tap opens a confirmation in the given
 * dialog scope. Confirming clears the cache through the activity's view model, and cancelling only
 * closes the dialog. The row must compose inside a SettingActivity, because the context is cast to
 * it.
 */
package settings

import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import app.ui.main.SettingsRow
import com.britevo.comics.activity.SettingActivity
import dialog.DialogScope
import dialogs.DialogButtons

/** The settings row that shows the cache's size and clears the cache once the user confirms. */
fun ClearCacheItem(dialogScope: DialogScope, cacheSizeText: String): @Composable LazyItemScope.() -> Unit = {
    val cache = (LocalContext.current as SettingActivity).lazyViewModel.value
    SettingsRow(Modifier.clickable { dialogScope.show { ConfirmClear(cacheSizeText, cache::clearCache) } }, "Clear cache", cacheSizeText)
}

@Composable
private fun DialogScope.ConfirmClear(cacheSizeText: String, clear: () -> Unit) {
    // Clearing runs before dismiss, so the dialog stays open until clearing returns.
    DialogButtons(
        title = "Clear cache",
        message = "Delete the $cacheSizeText of cached pictures and data?",
        onCancel = { dismiss() },
        onConfirm = {
            clear()
            dismiss()
        },
    )
}
