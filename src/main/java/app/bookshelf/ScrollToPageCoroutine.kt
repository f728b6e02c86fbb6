/*
 * Suspends while the pager animates to the given index using a spring with stiffness 200.
 */
package app.bookshelf

import androidx.compose.animation.core.spring
import androidx.compose.foundation.pager.PagerState

suspend fun animateToPage(pagerState: PagerState, index: Int) {
    val animationSpec = spring<Float>(stiffness = 200.0f)
    pagerState.animateScrollToPage(index, animationSpec = animationSpec)
}
