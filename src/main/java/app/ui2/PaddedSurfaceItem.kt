/*
 * Lazy-list item that draws homeMangaListSurface inside a Surface inset 16 dp on each side and
 * filled with the theme's surface color.
 */
package app.ui2

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun LazyItemScope.PaddedSurfaceItem() {
    Surface(modifier = Modifier.padding(horizontal = 16.dp), color = MaterialTheme.colors.surface, content = homeMangaListSurface)
}
