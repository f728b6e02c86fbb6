package app.ui2

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import app.comic.ComicLauncher
import app.comics.ZoneViewModel
import app.home.LoadFailedItem
import app.ui3.ItemTextCard
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.unit.dp

/**
 * The Genres tab: the server's categories as chips, and the comics of the one picked; a comic
 * opens its detail, and a failed load offers a retry.
 */
@Composable
fun GenresScreen(zones: ZoneViewModel) {
    LaunchedEffect(Unit) { zones.loadCategories() }
    LazyColumn(Modifier.fillMaxSize().statusBarsPadding()) {
        item { ItemContent({ zones.category.value }, { zones.categories.value }, zones::loadCategory, 1)(this) }
        if (zones.categoryError.value) {
            item { LoadFailedItem { if (zones.categories.value.isEmpty()) zones.loadCategories() else zones.loadCategory(zones.category.value) }(this, currentComposer, 0) }
        }
        items(zones.categoryComics.value.orEmpty(), key = { it.mangaId }) { comic ->
            ItemTextCard(Modifier.padding(horizontal = 16.dp), comic.name, comic.description.orEmpty(), null) { ComicLauncher.openDetail(comic.mangaId) }
        }
    }
}
