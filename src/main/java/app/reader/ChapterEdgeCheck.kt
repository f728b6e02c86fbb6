/*
 * Tells whether another chapter exists in mode's direction by comparing the current index with the
 * highest or lowest chapterIdx in the loaded list.
 */
package app.reader

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.State
import com.britevo.comics.model.po.ChapterPo

// 章节边界判定：判断当前章节之后/之前是否还有可切换的章节

class ChapterEdgeCheck(
    val pagePos: State<List<*>>,
    val chapterPos: State<List<ChapterPo>?>,
    val currentChapterIdx: MutableIntState,
    val mode: Int // 0: 下一章; 其他: 上一章
) : () -> Boolean {
    override fun invoke(): Boolean {
        if (pagePos.value.isEmpty()) return false

        val list = chapterPos.value
        val limit = if (list != null) {
            (if (mode == 0) list.maxOfOrNull { it.chapterIdx } else list.minOfOrNull { it.chapterIdx }) ?: 0
        } else 0

        // Example: indices 0..5 with current 5 give false for mode 0 and true for other modes; a
        // null or empty chapter list sets limit to 0.
        return if (mode == 0) currentChapterIdx.intValue < limit else currentChapterIdx.intValue > limit
    }
}
