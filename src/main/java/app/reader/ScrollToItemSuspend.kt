/*
 * Scrolls to index plus one, so index 0 reaches row 1; does nothing while the reference is null.
 */
package app.reader

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState

suspend fun ScrollToItemSuspend(index: Int, listStateRef: MutableState<LazyListState?>) {
    listStateRef.value?.scrollToItem(index + 1)
}
