/*
 * Renders an author page from the view model's comic list: an app bar with a back button and the
 * name, the author section, an optional status line, then one row per comic.
 */
package app.ui3

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.comic.ComicLauncher
import app.comics.AuthorViewModel
import app.comics.ui.ComicItem
import app.manga.ui.AppbarIconContent
import app.ui.screen.AppBar
import bg.AnimatedContentFunction
import com.toonwave.toonapp.R

/** An author's page: the author's row over the author's comics, each opening its detail page. */
@Composable
fun AuthorScreen(viewModel: AuthorViewModel, authorName: String?, onBack: () -> Unit) {
    val comics = viewModel.comics.value
    // With no authorName the first comic's author is used, and an empty string while comics is
    // null or empty.
    val name = authorName ?: comics?.firstOrNull()?.author.orEmpty()
    // Order matters: a null list shows the loading text even if an error is set, and an error wins
    // over the empty-list text.
    val message = when {
        comics == null -> stringResource(R.string.loading)
        viewModel.error.value != null -> viewModel.error.value
        comics.isEmpty() -> "No comics yet"
        else -> null
    }
    Scaffold(topBar = {
        AppBar("", AnimatedContentFunction { scope, color ->
            AppbarIconContent(color, onBack)(scope, null, null, 0)
            Text(name, fontSize = 18.sp, fontWeight = FontWeight.Bold, maxLines = 1)
        })
    }) { padding ->
        LazyColumn(Modifier.fillMaxSize().padding(padding)) {
            item(key = "author") {
                // The avatar comes from the first comic, so it is null until comics load; a tap on
                // the author does nothing.
                AuthorBanner.AuthorSection(
                    modifier = Modifier.padding(16.dp),
                    seedColor = MaterialTheme.colors.onSurface,
                    author = { name },
                    authorImage = { comics?.firstOrNull()?.avatar },
                    onAuthorClick = {},
                )
            }
            if (message != null) {
                item(key = "message") { Text(message, Modifier.fillMaxWidth().padding(32.dp), textAlign = TextAlign.Center) }
            }
            // While comics is null this adds no rows; each mangaId must be unique, since
            // LazyColumn throws on duplicate keys.
            items(comics.orEmpty(), key = { it.mangaId }) { comic ->
                ComicItem(comic) { ComicLauncher.openDetail(comic.mangaId) }
            }
        }
    }
}
