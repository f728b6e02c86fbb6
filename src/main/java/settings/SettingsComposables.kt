/*
 * Holds the settings list's fixed lazy items: a personal-settings title with the auto-unlock
 * switch, a title for the other settings, and the about footer.
 */
package settings

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Switch
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.store.PrefsKeys
import app.compose.asContent
import app.startup.DispatchLambda
import app.ui.main.AboutUsItem
import app.ui.main.SettingsRow
import app.ui.main.TitleTextItem
import com.toonwave.toonapp.R

/** The fixed items of the settings list, around its clear-cache row. */
object SettingsComposables {
    /** "Personal settings" and the switch that unlocks paid chapters on its own while reading. */
    val headerItem: @Composable LazyItemScope.() -> Unit = {
        Column {
            TitleTextItem(stringResource(R.string.personal_settings))
            val autoUnlock = PrefsKeys.autoUnlockChapterItem
            // Any value other than true, null included, leaves the switch unchecked.
            val checked = autoUnlock.value == true
            val onCheckedChange: (Boolean) -> Unit = DispatchLambda(10, {}, autoUnlock).asContent()
            // A tap anywhere on the row passes the inverse of the current state to the same
            // handler the switch uses.
            SettingsRow(Modifier.clickable { onCheckedChange(!checked) }, "Auto unlock the next chapter") {
                Switch(checked, onCheckedChange)
            }
        }
    }

    /**
     * A section title only, with no rows of its own.
     */
    val noteItem: @Composable LazyItemScope.() -> Unit = { TitleTextItem(stringResource(R.string.other_settings)) }

    val footerItem: @Composable LazyItemScope.() -> Unit = { AboutUsItem(this, null, 0) }
}
