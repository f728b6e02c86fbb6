package app.ui.screen

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.comic.ComicItem
import app.home.ItemListSource
import images.CoverImageContent

/**
 * A module's books in a row, each its cover and name (a tap hands its id to [onItemClick]), then
 * a "More" tile that runs [onHeaderClick], as the module's header does.
 */
class RowItemsContent(
    private val items: ItemListSource,
    private val onHeaderClick: () -> Unit,
    private val onItemClick: (id: String?) -> Unit,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        scope.items((items() as List<*>).map { it as ComicItem }, key = { it.mangaId }) { book ->
            Column(Modifier.width(100.dp).clickable { onItemClick(book.mangaId) }) {
                CoverImageContent.display(Modifier.aspectRatio(0.75f).clip(RoundedCornerShape(6.dp)), book.name, book.cover) { onItemClick(book.mangaId) }
                Text(book.name, Modifier.padding(top = 4.dp), fontSize = 13.sp, maxLines = 1, overflow = TextOverflow.Ellipsis)
            }
        }
        scope.item {
            Box(Modifier.width(100.dp).aspectRatio(0.75f).clickable(onClick = onHeaderClick), Alignment.Center) {
                Text("More", color = MaterialTheme.colors.primary, fontSize = 13.sp)
            }
        }
    }
}
