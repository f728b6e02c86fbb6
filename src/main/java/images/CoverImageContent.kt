/*
 * Shows a cover in a clickable box, starting from the loader's cache and loading the URL in the
 * background.
 */
package images

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import app.image.AsyncImageLoader

/** A cover loaded from its URL, cropped to fill, that reacts to a tap. */
object CoverImageContent {
    @Composable
    fun display(modifier: Modifier, contentDescription: String?, data: String, onClick: () -> Unit) {
        // A new URL restarts the load, and meanwhile the cached bitmap, or none, is shown.
        val image by produceState(AsyncImageLoader.cached(data), data) { value = AsyncImageLoader.load(data) }
        Box(modifier.clickable(onClick = onClick)) {
            // Without a bitmap the box is empty, but it keeps the modifier's size and still takes
            // taps.
            image?.let { Image(it, contentDescription, Modifier.fillMaxSize(), contentScale = ContentScale.Crop) }
        }
    }
}
