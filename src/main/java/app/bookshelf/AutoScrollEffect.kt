/*
 * Every 10 s, passes onPageChange the next page index, wrapping past the end (index 2 of 3 pages
 * gives 0); it skips empty lists and returns once coroutineScope stops being active.
 */
package app.bookshelf

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

internal suspend fun AutoScrollEffect(coroutineScope: CoroutineScope, pages: State<List<*>>, pageIndex: State<Int>, onPageChange: (Int) -> Unit) {
    if (!coroutineScope.isActive) return
    delay(10000L)
    while (true) {
        if (pages.value.isNotEmpty() && coroutineScope.isActive) {
            val nextPage = (pageIndex.value + 1) % pages.value.size
            onPageChange(nextPage)
        }
        if (!coroutineScope.isActive) return
        delay(10000L)
    }
}
