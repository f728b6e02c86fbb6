/*
 * What the banner pager draws depends on a page's state. An empty page gets a tinted clickable
 * block. A ready page gets its cover, and its tap and shown events run through the callback by
 * kind.
 */
package pager

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.wnacgtag.comics.common.model.HomeSwipe
import images.CoverImageContent

/** A page of a looping banner pager: not ready yet, or ready with its value and callbacks. */
sealed interface PagerItemState

object PagerItemEmpty : PagerItemState

/**
 * onShown defaults to a no-op, so a page built without it ignores being shown.
 */
class PagerItemReady(val value: Any?, val onClick: () -> Unit, val onShown: () -> Unit = {}) : PagerItemState

/** A ready page's callbacks: kind 0 is its tap, kind 1 runs when it has been shown. */
class PagerItemCallback(private val item: PagerItemReady, private val kind: Int) : () -> Unit {
    /**
     * Every kind other than 0 runs onShown, not only kind 1.
     */
    override fun invoke() = if (kind == 0) item.onClick() else item.onShown()
}

/** A page still without its content: a plain tinted block. */
@Composable
fun PagerItemPlaceholder(modifier: Modifier?, onClick: () -> Unit) {
    Box((modifier ?: Modifier).fillMaxSize().background(MaterialTheme.colors.onSurface.copy(alpha = 0.05f)).clickable(onClick = onClick))
}

/** A ready page: the banner slide's picture, which reacts to a tap. */
@Composable
fun PagerItemContent(modifier: Modifier?, value: Any?, onClick: () -> Unit) {
    // A value that is not a HomeSwipe throws here, and the swipe's title becomes the cover's
    // description.
    val swipe = value as HomeSwipe
    CoverImageContent.display((modifier ?: Modifier).fillMaxSize(), swipe.title, swipe.cover, onClick)
}
