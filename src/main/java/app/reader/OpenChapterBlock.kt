/*
 * A suspending block that asks the reader view model to load a ChapterChange of chapterIdx and
 * afterLoadJump, and finishes when load returns.
 */
package app.reader

import app.comics.ChapterChange
import app.comics.ReaderViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Opens chapter [chapterIdx] in the reader, first at page [afterLoadJump] when given, and returns once it is loaded. */
class OpenChapterBlock(
    val readerVM: ReaderViewModel,
    val chapterIdx: Int,
    val afterLoadJump: Int?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    /**
     * A null afterLoadJump goes into the ChapterChange unchanged.
     */
    override suspend fun invoke(scope: CoroutineScope) = readerVM.load(ChapterChange(chapterIdx, afterLoadJump))
}
