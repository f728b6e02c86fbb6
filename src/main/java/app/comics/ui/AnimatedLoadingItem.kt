/*
 * Shows caller-supplied content in a lazy-list item. The content animates in by growing in height
 * while fading in, and animates out by shrinking while fading out, whenever the visibility
 * predicate changes.
 */
package app.comics.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * isVisible is read during composition, so any state it reads makes this item recompose and
 * re-check visibility.
 */
@Composable
fun LazyItemScope.AnimatedLoadingItem(
    isVisible: () -> Boolean,
    content: @Composable AnimatedVisibilityScope.() -> Unit,
) {
    val enterTransition = expandVertically() + fadeIn()
    val exitTransition = shrinkVertically() + fadeOut()

    AnimatedVisibility(
        visible = isVisible(),
        enter = enterTransition,
        exit = exitTransition,
        content = content,
    )
    // Always composed, whether or not the content is visible.
    Spacer(
        modifier = Modifier.height(1.dp)
    )
}
