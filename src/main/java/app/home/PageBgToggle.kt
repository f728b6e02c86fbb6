/*
 * Records in bgMap whether a page's background is shown, and copies the flag into showBg only when
 * that page is the pager's current page.
 */
package app.home

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateMap
import kotlin.Unit

class PageBgToggle(val bgMap: SnapshotStateMap<Int, Boolean>, val page: Int, val pagerState: PagerState, val showBg: MutableState<Boolean>) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        bgMap[page] = p1
        if (pagerState.currentPage == page) showBg.value = p1
    }
}
