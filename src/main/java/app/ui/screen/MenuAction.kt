/*
 * Handles a tap in the reader's chapter list by logging a read_chapterlist_click event, switching
 * the reader to the chapter when it is not the current one, and then hiding the menu.
 */
package app.ui.screen

import androidx.compose.runtime.MutableState
import app.comics.ChapterChange
import app.comics.ReaderViewModel
import analytics.ScreenEventHelper
import reader.ChapterParams
import screens.ReaderParams
import com.britevo.comics.model.po.ChapterPo

/** A chapter picked from the reader's chapter list opens, and the menu closes. */
class MenuAction(
    val kind: Int,
    val readerVM: ReaderViewModel,
    val onBack: () -> Unit,
    val showMenu: MutableState<Boolean>,
) : (ChapterPo) -> Unit {
    override fun invoke(chapter: ChapterPo) {
        ScreenEventHelper.logEventWithDefaults(
            eventName = "read_chapterlist_click",
            chapterId = ChapterParams(chapter, 4),
            loadId = ReaderParams(readerVM, 18),
            mangaId = ChapterParams(chapter, 5),
            mangaChapterId = ChapterParams(chapter, 6),
        )
        // Picking the chapter already shown sends no ChapterChange, so it is not reloaded; the
        // menu still closes either way.
        if (chapter.chapterIdx != readerVM.chapterIndex.intValue) readerVM.handleAction(ChapterChange(chapter.chapterIdx, null))
        showMenu.value = false
    }
}
