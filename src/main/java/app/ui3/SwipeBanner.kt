/*
 * Drives a looping banner: a large page count lets the pager wrap, a coroutine advances it on a
 * timer, and the dots follow the slide under the current page.
 */
package app.ui3

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.screen.SwitchLambda
import com.wnacgtag.comics.common.model.HomeSwipe
import kotlinx.coroutines.delay
import pager.PagerItemReady
import pager.PagerItemState

/** Pages a looping banner needs so that it can be swiped either way for a long time. */
private const val LOOP_PAGES = 10_000

/**
 * The Discover banner: the slides in a looping pager at the given width-to-height ratio, turning
 * every few seconds, with a dot for each slide; a tap hands the slide to onClick.
 */
@Composable
fun SwipeBanner(ratio: Float, swipes: List<HomeSwipe>, onClick: (HomeSwipe) -> Unit) {
    val items = remember(swipes) { mutableStateOf<List<PagerItemState>>(swipes.map { PagerItemReady(it, { onClick(it) }) }) }
    // Starting on a multiple of the slide count puts slide 0 first: with 3 slides, 5000 minus 5000
    // mod 3 gives 4998, and 4998 mod 3 is 0.
    val start = LOOP_PAGES / 2 - (LOOP_PAGES / 2) % swipes.size.coerceAtLeast(1)
    // No slides means no pages at all.
    val pagerState = rememberPagerState(start) { if (swipes.isEmpty()) 0 else LOOP_PAGES }
    // Restarts when the slide count changes; with one slide or none the loop never runs.
    LaunchedEffect(pagerState, swipes.size) {
        while (swipes.size > 1) {
            delay(4_000)
            pagerState.animateScrollToPage(pagerState.currentPage + 1)
        }
    }
    Box(Modifier.fillMaxWidth().aspectRatio(ratio)) {
        HorizontalPager(pagerState) { page -> SwitchLambda(items, 4)(this, page) }
        // The dot index is the page modulo the slide count, coerced to at least 1 so an empty list
        // never divides by zero.
        Indicators(
            Modifier.align(Alignment.BottomCenter).padding(8.dp),
            pagerState.currentPage % swipes.size.coerceAtLeast(1),
            swipes.size,
        )
    }
}
