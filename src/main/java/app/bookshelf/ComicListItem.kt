/*
 * Shows one comic row with its tap, long-press and remove handlers, and asks the list to load more
 * as the row is composed.
 */
package app.bookshelf

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.ui3.highlight
import com.wnacgtag.comics.common.model.ComicData
import app.comics.ui.ComicListItem as ComicRow

/**
 * A comic of a list that can grow and shrink: a tap opens it, a long press picks it, the cross
 * removes it, and showing it lets the list load more.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun ComicListItem(
    comic: ComicData,
    onClick: (ComicData) -> Unit,
    onLoadMore: () -> Unit,
    onLongClick: (ComicData) -> Unit,
    onRemove: (ComicData) -> Unit,
) {
    // Runs when the row enters composition and again when it shows another comic, not on every
    // recomposition.
    LaunchedEffect(comic.mangaId) { onLoadMore() }
    // The whole box takes the long press, and the inner row's own click also opens the comic.
    Box(Modifier.combinedClickable(onLongClick = { onLongClick(comic) }) { onClick(comic) }) {
        ComicRow(Modifier, Color.Transparent, comic.cover, comic.name.highlight(), comic.description, comic.category) { onClick(comic) }
        // Sits at the row's top end corner and only removes, never opens.
        IconButton(onClick = { onRemove(comic) }, Modifier.align(Alignment.TopEnd)) { Icon(Icons.Filled.Close, "Remove") }
    }
}
