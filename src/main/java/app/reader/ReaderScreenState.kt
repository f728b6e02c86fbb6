/*
 * Holds the reader screen's own Compose state beside a ReaderViewModel; the getters read the view
 * model each time, so they follow its current values instead of a copy.
 */
package app.reader

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import app.comics.ReaderState
import app.comics.ReaderViewModel
import app.store.PrefsKeys

/** What the reader screen shows over the view model's state: menu, panels, first-use guide and brightness. */
class ReaderScreen(val viewModel: ReaderViewModel, val onBack: () -> Unit) {
    val readerState: State<ReaderState> get() = viewModel.readerState
    /**
     * The menu starts hidden; FullRender draws its bar and the chapter list only while this is
     * true.
     */
    val showMenu = mutableStateOf(false)

    /** SettingsPanel while the settings panel is open. */
    val showSettings = mutableStateOf<Any?>(null)
    val showChapters = mutableStateOf(false)

    /** Shown until the user has gone through it once. */
    val showGuide = mutableStateOf(PrefsKeys.isGuideOverItem.value != true)

    /** The window's brightness from 0 to 1; below 0 the system's. */
    val brightness = mutableFloatStateOf(-1f)
    val comicId: String get() = viewModel.mangaId
    /**
     * Reads the view model's chapterIndex state, so composables that use chapter recompose when it
     * changes.
     */
    val chapter: Int get() = viewModel.chapterIndex.intValue

    /** The list state of the pages while they are shown, for page jumps. */
    val scrollIndex = mutableStateOf<LazyListState?>(null)
}

/** The value of showSettings while the settings panel is open. */
object SettingsPanel
