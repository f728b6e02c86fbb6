/*
 * Asks the reader view model to load a neighbouring chapter by sending a ChapterChange event for
 * the current index minus one when mode is 0, otherwise plus one.
 */
package app.reader

import androidx.compose.runtime.MutableIntState
import app.comics.ChapterChange
import app.comics.ReaderViewModel

// 章节切换动作：请求 ViewModel 上一章/下一章加载

class ChapterStepAction(
    val readerVM: ReaderViewModel,
    val currentChapterIdx: MutableIntState,
    val mode: Int // 0: 上一章; 其他: 下一章
) : () -> Unit {
    override fun invoke() {
        if (mode == 0) {
            readerVM.onEvent(ChapterChange(currentChapterIdx.intValue - 1, null))
        } else {
            readerVM.onEvent(ChapterChange(currentChapterIdx.intValue + 1, null))
        }
    }
}
