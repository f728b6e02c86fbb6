/*
 * Finds the first entry in the reader's page list that matches both the page index and the chapter
 * index, then scrolls there in a new coroutine. If none matches, indexOfFirst returns -1 and
 * nothing happens.
 */
package app.reader

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import app.comics.ReaderViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ScrollToPageAction(
    val readerVM: ReaderViewModel,
    val scope: CoroutineScope,
    val listStateRef: MutableState<LazyListState?>
) : (Int, Int) -> Unit {
    override fun invoke(pageIdx: Int, chapterIdx: Int) {
        val list = readerVM.pageList().value
        val index = list.indexOfFirst { it.pageIdx == pageIdx && it.chapterIdx == chapterIdx }
        if (index >= 0) {
            scope.launch {
                ScrollToItemSuspend(index, listStateRef)
            }
        }
    }
}
