package app.ui.screen

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter

/** How animated content changes: the new content fades in over the old. */
class ContentTransition(private val kind: Int) : (AnimatedContentTransitionScope<*>) -> ContentTransform {
    override fun invoke(scope: AnimatedContentTransitionScope<*>): ContentTransform = fadeIn() togetherWith fadeOut()
}

/** Animated content that shows a painter, or nothing for null. */
fun PainterContent(modifier: Modifier): @Composable AnimatedContentScope.(Painter?) -> Unit = { painter ->
    painter?.let { Image(it, null, modifier) }
}
