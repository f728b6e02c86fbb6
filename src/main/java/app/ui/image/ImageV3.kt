/*
 * Loading runs through AsyncImageLoader. When the request allows memory reads, a cached copy is
 * the first value, and produceState then loads the URL and sets the result. Once an image is
 * present, its alpha animates to 1 over the crossfade duration. Until then, the fallback resource,
 * or else an empty Box with the same modifier, holds the space.
 */
package app.ui.image

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import app.image.AsyncImageLoader
import app.image.EmptyData
import app.image.ImageRequest
import transition.CrossfadeTransitionFactory

/**
 * Shows an image loaded from [data]: an [ImageRequest] or a URL. The request's crossfade fades it
 * in, and its fallback drawable stands in while there is nothing to show.
 */
@Composable
fun ImageV3(
    data: Any?,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    contentScale: ContentScale = ContentScale.Fit,
) {
    val request = data as? ImageRequest
    // The request's own data wins over the argument. The EmptyData marker counts as no URL, and
    // any other value is turned into its string.
    val url = (request?.data ?: data)?.takeUnless { it === EmptyData }?.toString()
    // Plain URLs, with no request, may read the memory cache.
    val fromMemory = request?.memoryCachePolicy?.readEnabled ?: true
    // Keyed on url: a new URL cancels the running load and starts another. A null url or a null
    // load result leaves the image empty.
    val image by produceState(url?.takeIf { fromMemory }?.let(AsyncImageLoader::cached), url) {
        value = url?.let { AsyncImageLoader.load(it) }
    }
    // Without a CrossfadeTransitionFactory the duration is 0, so tween(0) shows the image at once.
    val fade = (request?.transitionFactory as? CrossfadeTransitionFactory)?.durationMillis ?: 0
    // A memory-cache hit is already non-null at first composition, so its alpha starts at 1 and no
    // fade plays.
    val alpha by animateFloatAsState(if (image != null) 1f else 0f, tween(fade), label = "crossfade")
    // A local copy lets the when smart-cast the delegated state to non-null.
    val loaded = image
    val fallback = request?.fallbackRes ?: 0
    when {
        // Reading alpha inside the graphicsLayer block redraws the layer on each animation frame
        // without recomposing.
        loaded != null -> Image(loaded, contentDescription, modifier.graphicsLayer { this.alpha = alpha }, contentScale = contentScale)
        // A fallbackRes of 0 means no fallback, so an empty Box keeps the modifier's size instead.
        fallback != 0 -> Image(painterResource(fallback), contentDescription, modifier, contentScale = contentScale)
        else -> Box(modifier)
    }
}
