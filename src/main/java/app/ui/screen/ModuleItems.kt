package app.ui.screen

import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.actions.HeaderClickLambda
import app.functions.LazyIndexedItemContent
import app.functions.LazyItemContent
import app.comic.ComicItem
import app.home.ItemListSource
import app.home.ItemTitleSource
import app.theme.BackgroundBrushes
import images.CoverImageContent

/** The label of a module header's link to the module's full list. */
class MoreTipsLambda : () -> String {
    override fun invoke() = "More"

    companion object {
        val DEFAULT = MoreTipsLambda()
    }
}

/** A module's header: its title, and the link that opens the module's full list. */
class ModuleHeader(private val title: ItemTitleSource, private val moreTips: () -> String, private val onClick: () -> Unit) : LazyItemContent {
    @Composable
    override fun invoke(scope: Any?, composerArg: Any?, changedArg: Any?): Any? {
        Row(Modifier.fillMaxWidth().padding(16.dp, 16.dp, 16.dp, 8.dp), verticalAlignment = Alignment.CenterVertically) {
            Text(title() as String, Modifier.weight(1f), fontSize = 18.sp, fontWeight = FontWeight.Bold, color = MaterialTheme.colors.onSurface)
            Text(moreTips(), Modifier.clickable(onClick = onClick).padding(4.dp), fontSize = 12.sp, color = BackgroundBrushes.contentColor(0.5f))
        }
        return Unit
    }
}

typealias StyleOneHeader = ModuleHeader
typealias StyleTwoHeader = ModuleHeader
typealias StyleThreeHeader = ModuleHeader
typealias StyleFourHeader = ModuleHeader
typealias StyleFiveHeader = ModuleHeader
typealias StyleSixHeader = ModuleHeader
typealias StyleEightHeader = ModuleHeader
typealias StyleNineHeader = ModuleHeader

/** The content type of a row of squares, per row width (kind 1: two, kind 0: three). */
class RowKeyLambda(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(row: Any?): Any? = "square_row_$kind"
}

/** The content types of the list styles' rows. */
object ModuleItemKeys {
    val STYLE_THREE: (Any?) -> Any? = { "style_three_row" }
    val STYLE_FIVE: (Any?) -> Any? = { "style_five_row" }
}

/** An item's key or content type, read by [fn] from the item at the index (the index if it gives none). */
class IndexedListLambda(private val kind: Int, private val fn: (Any?) -> Any?, private val list: List<*>) : (Int) -> Any {
    override fun invoke(index: Int): Any = fn(list[index]) ?: index
}

/** The content type of the ranked (kind 0) and grid (kind 1) styles' items. */
class IndexedContentType(private val list: List<*>, private val kind: Int) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = if (kind == 0) "ranked_item" else "grid_row"
}

/** A fixed content type for one-off items. */
data class ContentTypeLambda(val kind: Int)

/** Rows of squares, two (kind 1) or three (kind 0) to a row. */
class SquareRowsContent(private val rows: List<List<Any?>>, private val onClick: (Any) -> Any, private val kind: Int) : LazyIndexedItemContent {
    @Composable
    override fun invoke(scope: Any?, index: Int): Any? {
        SquareRow(rows[index], if (kind == 1) 2 else 3, onClick)
        return Unit
    }
}

/**
 * One item of a list style: kind 0 and 2 a book's card, kind 5 a book's card with its rank, kind 6
 * a row of four squares.
 */
class SquareItemContent(private val kind: Int, private val list: List<Any?>, private val onClick: (Any) -> Any) : LazyIndexedItemContent {
    @Composable
    override fun invoke(scope: Any?, index: Int): Any? {
        when (kind) {
            6 -> SquareRow(list[index] as List<Any?>, 4, onClick)
            else -> BookCard(list[index] as ComicItem, if (kind == 5) index + 1 else null, onClick)
        }
        return Unit
    }
}

/** Style 3's top: the first three books as squares. */
class StyleThreeTopContent(private val books: List<Any?>, private val onClick: (Any) -> Any) : LazyItemContent {
    @Composable
    override fun invoke(scope: Any?, composerArg: Any?, changedArg: Any?): Any? {
        SquareRow(books.take(3), 3, onClick)
        return Unit
    }
}

/** Style 4's first book, with a wide cover and its description. */
class StyleFourFirstContent(private val first: ComicItem, private val onClick: (Any) -> Any) : LazyItemContent {
    @Composable
    override fun invoke(scope: Any?, composerArg: Any?, changedArg: Any?): Any? {
        Column(Modifier.padding(horizontal = 16.dp).clickable { onClick(first) }) {
            CoverImageContent.display(Modifier.fillMaxWidth().aspectRatio(2f).clip(RoundedCornerShape(8.dp)), first.name, first.cover) { onClick(first) }
            Text(first.name, Modifier.padding(top = 6.dp), fontSize = 15.sp, fontWeight = FontWeight.Bold)
            Text(first.description, color = BackgroundBrushes.contentColor(0.6f), fontSize = 12.sp, maxLines = 2, overflow = TextOverflow.Ellipsis)
        }
        return Unit
    }
}

/** Style 4's other books, up to the module's count, in a row that scrolls sideways. */
class StyleFourRestContent(private val kind: Int, private val count: ItemListSource, private val books: List<Any?>, private val onClick: (Any) -> Any) : LazyItemContent {
    @Composable
    override fun invoke(scope: Any?, composerArg: Any?, changedArg: Any?): Any? {
        ScrollingSquares(books.drop(1).take(((count() as Number).toInt() - 1).coerceAtLeast(0)), onClick)
        return Unit
    }
}

/** Style 6: the module's books, up to its count, in a row that scrolls sideways. */
class StyleSixContent(private val books: ItemListSource, private val count: ItemListSource, private val onClick: (Any) -> Any) : LazyItemContent {
    @Composable
    override fun invoke(scope: Any?, composerArg: Any?, changedArg: Any?): Any? {
        ScrollingSquares((books() as List<Any?>).take((count() as Number).toInt()), onClick)
        return Unit
    }
}

/** Style 7: the header, then the module's books, up to its count, as text cards. */
fun LazyListScope.styleSevenItems(
    title: ItemTitleSource,
    moreTips: () -> String,
    count: ItemListSource,
    books: ItemListSource,
    onClickHeader: HeaderClickLambda,
    onClick: (Any) -> Any,
) {
    item(content = { ModuleHeader(title, moreTips, onClickHeader)(this, currentComposer, 0) })
    (books() as List<Any?>).take((count() as Number).toInt()).forEach { book ->
        item { PaddedLazyItem(ItemTitleSource(book as ComicItem, 1), { book.description }, { onClick(book) })(this) }
    }
}

@Composable
private fun SquareRow(books: List<Any?>, perRow: Int, onClick: (Any) -> Any) {
    Row(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 4.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        books.forEach { ComicSquare(it as ComicItem, Modifier.weight(1f), onClick) }
        repeat(perRow - books.size) { Spacer(Modifier.weight(1f)) }
    }
}

@Composable
private fun ScrollingSquares(books: List<Any?>, onClick: (Any) -> Any) {
    Row(Modifier.horizontalScroll(rememberScrollState()).padding(horizontal = 16.dp, vertical = 4.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        books.forEach { ComicSquare(it as ComicItem, Modifier.width(100.dp), onClick) }
    }
}

/** A book's cover with its name under it. */
@Composable
private fun ComicSquare(book: ComicItem, modifier: Modifier, onClick: (Any) -> Any) {
    Column(modifier.clickable { onClick(book) }) {
        CoverImageContent.display(Modifier.fillMaxWidth().aspectRatio(0.75f).clip(RoundedCornerShape(6.dp)), book.name, book.cover) { onClick(book) }
        Text(book.name, Modifier.padding(top = 4.dp), fontSize = 13.sp, maxLines = 1, overflow = TextOverflow.Ellipsis)
    }
}

/** A book's row: its cover, name and description, after its rank when it has one. */
@Composable
private fun BookCard(book: ComicItem, rank: Int?, onClick: (Any) -> Any) {
    Row(Modifier.fillMaxWidth().clickable { onClick(book) }.padding(horizontal = 16.dp, vertical = 6.dp), horizontalArrangement = Arrangement.spacedBy(10.dp)) {
        if (rank != null) Text("$rank", fontSize = 20.sp, fontWeight = FontWeight.Bold, color = MaterialTheme.colors.primary)
        CoverImageContent.display(Modifier.width(72.dp).aspectRatio(0.75f).clip(RoundedCornerShape(6.dp)), book.name, book.cover) { onClick(book) }
        Column(Modifier.weight(1f)) {
            Text(book.name, fontSize = 15.sp, fontWeight = FontWeight.Bold, maxLines = 1, overflow = TextOverflow.Ellipsis)
            Text(book.category.joinToString(" · "), color = MaterialTheme.colors.primary, fontSize = 12.sp)
            Text(book.description, color = BackgroundBrushes.contentColor(0.6f), fontSize = 12.sp, maxLines = 2, overflow = TextOverflow.Ellipsis)
        }
    }
}
