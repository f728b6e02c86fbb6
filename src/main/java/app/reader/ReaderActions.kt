/*
 * Runs one of three reader actions, chosen by kind. Kind 0 logs a chapter-read event and announces
 * the current chapter. Kind 1 logs a favourite click and launches a favourite update. Every other
 * kind toggles the settings panel. The shared state holds a different value for each kind: a
 * UserState, a Boolean favourite flag, or the open panel. invoke casts it to match.
 */
package app.reader

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import com.britevo.comics.viewmodel.UserState
import app.logging.EventLogHelper
import app.comics.ChapterChangeEvent
import app.comics.ReaderViewModel
import app.comics.setFavorite
import hc.ChapterLambda
import kotlinx.coroutines.launch
import pc.ProgressBadge
import app.analytics.EventTracker
import app.analytics.EventDefaults
import kotlin.Function0

class ReaderActions : Function0<Unit> {
    val kind: Int
    val state: MutableState<in Any?>
    val readerVM: ReaderViewModel

    /**
     * This constructor always builds the settings toggle, because kind 2 reaches the else branch.
     */
    constructor(state: MutableState<in Any?>, readerVM: ReaderViewModel) : super() {
        kind = 2
        this.state = state
        this.readerVM = readerVM
    }

    constructor(readerVM: ReaderViewModel, state: MutableState<in Any?>, kind: Int) : super() {
        this.kind = kind
        this.readerVM = readerVM
        this.state = state
    }

    override fun invoke() {
        when (kind) {
            0 -> {
                // Null when the chapters are not loaded or no chapterIdx matches the current
                // index; the null is still handed to the chapter logging lambdas.
                val chapter = readerVM.chapterData.chapters.value?.find { it.chapterIdx == readerVM.chapterIndex.value }
                if ((state.value as UserState).vipStatus()) {
                    EventTracker.logEvent(
                        "read_chapter_content_vip",
                        EventDefaults.userIdProvider,
                        ReaderLambda(readerVM, 25),
                        ReaderLambda(readerVM, 26),
                        ChapterLambda(chapter, 7),
                        ChapterLambda(chapter, 8)
                    )
                } else {
                    EventTracker.logEvent(
                        "read_chapter_content",
                        EventDefaults.userIdProvider,
                        ReaderLambda(readerVM, 27),
                        ReaderLambda(readerVM, 28),
                        ChapterLambda(chapter, 9),
                        ChapterLambda(chapter, 10)
                    )
                }
                // The read count is logged only when both the comic and its mangaId are present;
                // the chapter change event is sent either way.
                val comics = readerVM.chapterData.comics.value
                if (comics != null) {
                    comics.mangaId?.let { readerVM.logReadNum(it, "readNum") }
                }
                readerVM.sendEvent(ChapterChangeEvent(readerVM.chapterIndex.value))
            }

            1 -> {
                EventLogHelper.logEventWithDefaults(
                    "read_favor_click",
                    ReaderParamLambda(readerVM, 8),
                    ReaderParamLambda(readerVM, 9),
                    null,
                    null,
                    null,
                    null,
                    ProgressBadge(state, 25)
                )
                // state itself is not written here. The inverted flag goes to setFavorite, which
                // runs in the ViewModel's scope and is cancelled if that scope ends first.
                val favorite = !(state.value as Boolean)
                val mangaId = readerVM.mangaId
                readerVM.viewModelScope.launch {
                    setFavorite(favorite, readerVM, mangaId)
                }
            }

            else -> {
                EventLogHelper.logEventWithDefaults(
                    "read_settings_click",
                    ReaderParamLambda(readerVM, 6),
                    ReaderParamLambda(readerVM, 7)
                )
                val panel = SettingsPanel
                // Any value other than SettingsPanel, including another panel, is replaced by it,
                // so a second click closes the panel by setting null.
                if (state.value == panel) {
                    state.value = null
                } else {
                    state.value = panel
                }
            }
        }
    }
}
