package app.ui.screen

import androidx.compose.runtime.MutableState
import app.comics.ChapterChange
import app.comics.ReaderViewModel
import app.logging.EventLogHelper
import app.reader.ReaderParamLambda
import com.britevo.comics.model.po.ChapterPo

/** Kind 8: a chapter picked from the reader's chapter list opens, and the menu closes. */
class MenuAction(
    val kind: Int,
    val readerVM: ReaderViewModel,
    val onBack: () -> Unit,
    val showMenu: MutableState<Boolean>,
) : (ChapterPo) -> Unit {
    override fun invoke(chapter: ChapterPo) {
        EventLogHelper.logEventWithDefaults(
            "read_chapterlist_click", ReaderParamLambda(readerVM, 6), ReaderParamLambda(readerVM, 7), { chapter.chapterIdx }, { chapter.chapterName },
        )
        if (chapter.chapterIdx != readerVM.chapterIndex.intValue) readerVM.handleAction(ChapterChange(chapter.chapterIdx, null))
        showMenu.value = false
    }
}
