/*
 * Paints a drawable resource with the caller's modifier and content scale and no content
 * description, loading it synchronously through painterResource.
 */
package asyncimage

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource

/** An image from the app's drawable resources. */
object CoverImage {
    @Composable
    fun show(resId: Int, modifier: Modifier, contentScale: ContentScale, loading: @Composable () -> Unit) {
        Image(painterResource(resId), null, modifier, contentScale = contentScale)
    }
}
