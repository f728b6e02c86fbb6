/*
 * Within composition, the request is built once per data value and then kept by remember.
 * configure runs on the builder before build, and its return value is ignored.
 */
package app.ui.common

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import app.image.ImageRequest
import app.image.ImageRequestBuilder

/** A request for [data], set up by [configure], built again only when [data] changes. */
@Composable
fun buildImageRequest(data: Any?, configure: (ImageRequestBuilder) -> Any?): ImageRequest {
    val context = LocalContext.current
    // configure and context are not keys, so a new configure lambda with the same data keeps the
    // old request.
    return remember(data) { ImageRequestBuilder(context).data(data).also { configure(it) }.build() }
}
