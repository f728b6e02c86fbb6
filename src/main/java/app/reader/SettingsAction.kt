/*
 * An action that logs a page jump with the comic's id, name and chapter index, and then closes the
 * settings panel.
 */
package app.reader

import androidx.compose.runtime.MutableState
import app.comics.ReaderViewModel
import app.logging.EventLogHelper

/** Kind 0: a page jump from the settings panel is done; it is logged and the panel closes. */
class SettingsAction(val readerVM: ReaderViewModel, val showSettings: MutableState<Any?>, val kind: Int) : () -> Unit {
    override fun invoke() {
        EventLogHelper.logEventWithDefaults("read_page_jump", ReaderParamLambda(readerVM, 6), ReaderParamLambda(readerVM, 7), { readerVM.chapterIndex.intValue })
        // Null hides the panel, since it shows only for SettingsPanel.
        showSettings.value = null
    }
}
