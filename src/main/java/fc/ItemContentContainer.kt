/*
 * Draws one reader page in a lazy list and uses the page's local file before its remote URL. A
 * cached bitmap shows at once. Otherwise a tinted 3:4 box holds the place until the background
 * load finishes.
 */
package fc

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import app.image.AsyncImageLoader
import com.britevo.comics.model.po.PagePo

/** Kind 2: a page of the reader at an index of the chapter's pages, its image the full width. */
class ItemContentContainer(val items: List<*>, val kind: Int) {
    @Composable
    operator fun invoke(index: Int) {
        // An index outside the list, or an item that is not a page, throws here.
        val page = items[index] as PagePo
        val url = page.localUrl ?: page.pageUrl
        val image by produceState(AsyncImageLoader.cached(url), url) { value = AsyncImageLoader.load(url) }
        val bitmap = image
        if (bitmap == null) {
            Box(Modifier.fillMaxWidth().aspectRatio(0.75f).background(MaterialTheme.colors.onSurface.copy(alpha = 0.05f)))
        } else {
            // The height follows the bitmap's own shape: a bitmap 1000 wide and 1500 high gives a
            // ratio of about 0.67.
            Image(bitmap, "Page ${page.pageIdx + 1}", Modifier.fillMaxWidth().aspectRatio(bitmap.width.toFloat() / bitmap.height), contentScale = ContentScale.FillWidth)
        }
    }
}
