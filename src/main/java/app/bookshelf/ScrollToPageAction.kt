/*
 * A click handler that scrolls the pager to a fixed index. It launches the scroll animation in the
 * given coroutine scope.
 */
package app.bookshelf

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ScrollToPageAction(
    private val hasPrevious: Boolean,
    private val coroutineScope: CoroutineScope,
    private val pagerState: PagerState,
    private val index: Int,
) : () -> Unit {
    override fun invoke() {
        // When hasPrevious is false, invoking this does nothing.
        if (hasPrevious) {
            coroutineScope.launch { animateToPage(pagerState, index) }
        }
    }
}
