/*
 * Fills a lazy layout in one of two setups chosen by mode. Mode 0, from the first constructor,
 * fills a LazyGridScope with one cell per distinct chapter. Mode 1, from the second constructor,
 * fills a LazyListScope with either a load-failure item or items for each home module, laid out by
 * its styleId. The constructors pack their arguments into shared fields whose names fit mode 0,
 * and invoke casts each field back according to the mode.
 */
package app.chapter.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.wnacgtag.comics.common.model.home.MModule
import com.britevo.comics.model.po.ChapterPo
import app.actions.HeaderClickLambda
import app.bookshelf.HomeLambda
import app.compose.asContent
import app.home.ClickForwarder
import app.home.ComposeLambdaHolder
import app.home.HomePageLambda
import app.home.ItemListSource
import app.home.ItemTitleSource
import app.home.LoadFailedItem
import app.home.PaddingSpacerItem
import app.model.SquareItem
import app.ui.screen.ContentTypeLambda
import app.ui.screen.IndexedContentType
import app.ui.screen.IndexedListLambda
import app.ui.screen.ModuleItemKeys
import app.ui.screen.MoreTipsLambda
import app.ui.screen.RowKeyLambda
import app.ui.screen.SquareItemContent
import app.ui.screen.SquareRowsContent
import app.ui.screen.StyleEightHeader
import app.ui.screen.StyleFiveHeader
import app.ui.screen.StyleFourFirstContent
import app.ui.screen.StyleFourHeader
import app.ui.screen.StyleFourRestContent
import app.ui.screen.StyleNineHeader
import app.ui.screen.StyleOneHeader
import app.ui.screen.StyleSixContent
import app.ui.screen.StyleSixHeader
import app.ui.screen.StyleThreeHeader
import app.ui.screen.StyleThreeTopContent
import app.ui.screen.StyleTwoHeader
import app.ui.screen.styleSevenItems
import kotlin.collections.ArrayList
import java.util.HashSet

/**
 * In mode 1 the fields hold different values: chaptersState is the load-error State, userVipState
 * the modules State, mangaKey the zone id, selection the banner click, selectable the content
 * padding, vipBookState the refresh callback and stateHolder the comic click. Mode 0 uses them as
 * named.
 */
class HomeContentLambda private constructor(
    @JvmField val mode: Int,
    @JvmField val chaptersState: State<*>,
    @JvmField val mangaKey: String,
    @JvmField val selection: Any?,
    @JvmField val selectable: Any?,
    @JvmField val userVipState: State<*>,
    @JvmField val vipBookState: Any?,
    @JvmField val stateHolder: Any?,
) : (Any?) -> Unit {

    /**
     * Maps to mode 0 and stores each argument in the field named for it.
     */
    constructor(
        state: MutableState<*>,
        chapters: State<*>,
        isUserVip: State<*>,
        isVipBook: State<*>,
        selectedChapterIdx: SnapshotStateList<*>,
        mangaId: String,
        selectableChapter: HashSet<*>,
    ) : this(0, chapters, mangaId, selectedChapterIdx, selectableChapter, isUserVip, isVipBook, state)

    /**
     * Maps to mode 1. The argument order differs from the field order, so each value lands in the
     * field listed on the class.
     */
    constructor(
        loadError: State<*>,
        onRefresh: Function0<*>,
        modules: State<*>,
        onClickBanner: Function1<*, *>,
        contentPadding: PaddingValues,
        zoneId: String,
        onClickComic: Function1<*, *>,
    ) : this(1, loadError, zoneId, onClickBanner, contentPadding, modules, onRefresh, onClickComic)

    override fun invoke(scope: Any?) {
        if (mode != 0) {
            // In mode 1 the scope must be a non-null LazyListScope; a null throws at !!.
            val scope = (scope as LazyListScope?)!!
            val onRefresh = vipBookState as Function0<*>
            val zoneId = mangaKey
            val onClickComic = stateHolder as Function1<*, *>
            // When the load-error flag is true, only the failure item with the refresh callback is
            // emitted and no module is shown.
            if ((chaptersState.value as Boolean)) {
                scope.item(
                    null,
                    null,
                    composableLambdaInstance(1739709021, true, LoadFailedItem(onRefresh))
                        as @Composable LazyItemScope.() -> Unit
                )
                return
            }
            // A null module list is treated as empty, so nothing is emitted.
            for ((index, module) in (userVipState.value as List<MModule>?).orEmpty()
                .withIndex()) {
                if (index == 0) {
                    // A banner module in first place replaces the styled items
                    if (module.banner) {
                        scope.item(
                            "BANNER",
                            null,
                            composableLambdaInstance(
                                1788149401,
                                true,
                                HomePageLambda(1, module, selection as Function1<*, *>)
                            ) as @Composable LazyItemScope.() -> Unit
                        )
                        // The fastarea flag is only read for a banner in first place; later
                        // modules never reach this check.
                        if (module.fastarea) {
                            scope.item(
                                null,
                                null,
                                { (ComposeLambdaHolder.headerLambda as ComposableLambda)(this, androidx.compose.runtime.currentComposer, 0) }
                            )
                        }
                        // This item follows every first-place banner, whether or not fastarea is
                        // set.
                        scope.item(
                            null,
                            null,
                            { (ComposeLambdaHolder.itemLambda as ComposableLambda)(this, androidx.compose.runtime.currentComposer, 0) }
                        )
                        // Skipping the rest of the loop body means a first-place banner gets no
                        // padding spacer and no styled header or content.
                        continue
                    }
                    // When the first module is not a banner, the content padding becomes a spacer
                    // item ahead of it, and that module is then laid out by its style below.
                    scope.item(
                        null,
                        null,
                        composableLambdaInstance(-166744656, true, PaddingSpacerItem(selectable as PaddingValues))
                            as @Composable LazyItemScope.() -> Unit
                    )
                }
                // The title, count and book sources are built for each module. Some styles invoke
                // them here to size their rows, and others pass them unevaluated to their content
                // items.
                val styleId = module.styleId
                val title = ItemTitleSource(module, 0)
                // topBooksCount is invoked as a Number that limits how many books are shown, while
                // squareData yields the book collection.
                val topBooksCount = ItemListSource(module, 0)
                val squareData = ItemListSource(module, 1)
                val onClickHeaderBtn = HeaderClickLambda(14, zoneId, module)
                // Comic taps from every style pass through this forwarder to the comic-click
                // callback, which is cast to (Any) -> Unit.
                val onClickSquare = ClickForwarder(0, onClickComic as (Any) -> Unit)
                val moreTips = MoreTipsLambda.DEFAULT
                // A styleId outside 1 to 9 matches no branch, so that module adds no items apart
                // from the first-place spacer.
                when (styleId) {
                    1 -> {
                        scope.item(
                            null,
                            null,
                            composableLambdaInstance(769120747, true, StyleOneHeader(title, moreTips, onClickHeaderBtn))
                                as @Composable LazyItemScope.() -> Unit
                        )
                        // Round the count up to full rows of two
                        var count = (topBooksCount.invoke() as Number).toInt() / 2 * 2 +
                            if ((topBooksCount.invoke() as Number).toInt() % 2 > 0) 2 else 0
                        val books = squareData.invoke() as Iterable<Any?>
                        // The floor of four keeps at least two rows requested. For topBooksCount 5
                        // the rounding gives 4 + 2 = 6 books in three rows; for 0 or 1 it gives 0
                        // or 2, which is raised to 4.
                        if (count < 4) {
                            count = 4
                        }
                        // take only limits the list, so fewer books than count gives fewer rows,
                        // and an odd number of books leaves a last row of one. For example, 5
                        // books with count 6 give rows of 2, 2 and 1.
                        val rows = books.take(count).chunked(2)
                        val rowKey = RowKeyLambda(1)
                        val size = rows.size
                        // The third argument is the per-row contentType function. No key is given,
                        // so rows are identified by position.
                        scope.items(
                            size,
                            null,
                            IndexedListLambda(6, rowKey, rows),
                            composableLambdaInstance(-632812321, true, SquareRowsContent(rows, onClickSquare, 1))
                                as @Composable LazyItemScope.(Int) -> Unit
                        )
                    }
                    2 -> {
                        scope.item(
                            null,
                            null,
                            composableLambdaInstance(-1677377723, true, StyleTwoHeader(title, moreTips, onClickHeaderBtn))
                                as @Composable LazyItemScope.() -> Unit
                        )
                        // Round the count up to full rows of three
                        var count = (topBooksCount.invoke() as Number).toInt() / 3 * 3 +
                            if ((topBooksCount.invoke() as Number).toInt() % 3 > 0) 3 else 0
                        val books = squareData.invoke() as Iterable<Any?>
                        // For topBooksCount 7 the rounding gives 6 + 3 = 9 books in three rows of
                        // three. A count of 0 is raised to one row of three.
                        if (count < 3) {
                            count = 3
                        }
                        val rows = books.take(count).chunked(3)
                        val rowKey = RowKeyLambda(0)
                        val size = rows.size
                        scope.items(
                            size,
                            null,
                            IndexedListLambda(0, rowKey, rows),
                            composableLambdaInstance(-632812321, true, SquareRowsContent(rows, onClickSquare, 0))
                                as @Composable LazyItemScope.(Int) -> Unit
                        )
                    }
                    3 -> {
                        val books = squareData.invoke() as List<Any?>
                        scope.item(
                            null,
                            null,
                            composableLambdaInstance(960613123, true, StyleThreeHeader(title, moreTips, onClickHeaderBtn))
                                as @Composable LazyItemScope.() -> Unit
                        )
                        val contentType = ContentTypeLambda(1)
                        // Unlike the header, this item gets a contentType from ContentTypeLambda.
                        scope.item(
                            null,
                            contentType,
                            composableLambdaInstance(746765882, true, StyleThreeTopContent(books, onClickSquare))
                                as @Composable LazyItemScope.() -> Unit
                        )
                        // The top content item receives the whole list, and only the books after
                        // the first three become separate items. With three or fewer books, the
                        // items call adds nothing.
                        val rest = books.drop(3)
                        val size = rest.size
                        scope.items(
                            size,
                            null,
                            IndexedListLambda(1, ModuleItemKeys.STYLE_THREE, rest),
                            composableLambdaInstance(-632812321, true, SquareItemContent(0, rest, onClickSquare))
                                as @Composable LazyItemScope.(Int) -> Unit
                        )
                    }
                    4 -> {
                        val books = squareData.invoke() as List<Any?>
                        // The first element must be a SquareItem or null, or the cast throws. With
                        // an empty list the whole style-4 module, header included, is skipped.
                        val first = books.firstOrNull() as SquareItem?
                        if (first != null) {
                            scope.item(
                                null,
                                null,
                                composableLambdaInstance(-696363327, true, StyleFourHeader(title, moreTips, onClickHeaderBtn))
                                    as @Composable LazyItemScope.() -> Unit
                            )
                            scope.item(
                                null,
                                null,
                                composableLambdaInstance(-910210568, true, StyleFourFirstContent(first, onClickSquare))
                                    as @Composable LazyItemScope.() -> Unit
                            )
                            // The rest item is given the full list and the count source, not a
                            // list that leaves out the first book.
                            scope.item(
                                null,
                                null,
                                composableLambdaInstance(
                                    -1950502407,
                                    true,
                                    StyleFourRestContent(0, topBooksCount, books, onClickSquare)
                                ) as @Composable LazyItemScope.() -> Unit
                            )
                        }
                    }
                    5 -> {
                        scope.item(
                            null,
                            null,
                            composableLambdaInstance(1941627519, true, StyleFiveHeader(title, moreTips, onClickHeaderBtn))
                                as @Composable LazyItemScope.() -> Unit
                        )
                        // Every book becomes its own item, with no cap taken from the count
                        // source.
                        val books = squareData.invoke() as List<Any?>
                        val size = books.size
                        scope.items(
                            size,
                            null,
                            IndexedListLambda(3, ModuleItemKeys.STYLE_FIVE, books),
                            composableLambdaInstance(-632812321, true, SquareItemContent(2, books, onClickSquare))
                                as @Composable LazyItemScope.(Int) -> Unit
                        )
                    }
                    6 -> {
                        scope.item(
                            null,
                            null,
                            composableLambdaInstance(284651069, true, StyleSixHeader(title, moreTips, onClickHeaderBtn))
                                as @Composable LazyItemScope.() -> Unit
                        )
                        // Style 6 passes the book and count sources unevaluated into a single
                        // content item instead of reading them here.
                        scope.item(
                            null,
                            null,
                            composableLambdaInstance(70803828, true, StyleSixContent(squareData, topBooksCount, onClickSquare))
                                as @Composable LazyItemScope.() -> Unit
                        )
                    }
                    // Style 7 emits its items through the styleSevenItems extension on the same
                    // scope, which is given the sources and both click handlers.
                    7 -> scope.styleSevenItems(title, moreTips, topBooksCount, squareData, onClickHeaderBtn, onClickSquare)
                    8 -> {
                        scope.item(
                            null,
                            null,
                            composableLambdaInstance(1265665465, true, StyleEightHeader(title, moreTips, onClickHeaderBtn))
                                as @Composable LazyItemScope.() -> Unit
                        )
                        // At most three books are shown, each as its own item, whatever the count
                        // source says.
                        val books = (squareData.invoke() as Iterable<Any?>).take(3)
                        val size = books.size
                        scope.items(
                            size,
                            null,
                            IndexedContentType(books, 0),
                            composableLambdaInstance(-1091073711, true, SquareItemContent(5, books, onClickSquare))
                                as @Composable LazyItemScope.(Int) -> Unit
                        )
                    }
                    9 -> {
                        scope.item(
                            null,
                            null,
                            composableLambdaInstance(-391310985, true, StyleNineHeader(title, moreTips, onClickHeaderBtn))
                                as @Composable LazyItemScope.() -> Unit
                        )
                        val books = squareData.invoke() as Iterable<Any?>
                        // There is no rounding here, only a floor of four.
                        var count = (topBooksCount.invoke() as Number).toInt()
                        if (count < 4) {
                            count = 4
                        }
                        // At most three rows of four
                        val rows = books.take(count).chunked(4).take(3)
                        // For count 10 and 12 books, take(10) gives rows of 4, 4 and 2. For count
                        // 20 and 20 books, the five rows are cut to three, so 12 books show.
                        val size = rows.size
                        scope.items(
                            size,
                            null,
                            IndexedContentType(rows, 1),
                            composableLambdaInstance(-1091073711, true, SquareItemContent(6, rows, onClickSquare))
                                as @Composable LazyItemScope.(Int) -> Unit
                        )
                    }
                }
            }
            // Returning here keeps the list mode out of the grid code below, which casts the scope
            // to LazyGridScope.
            return
        }
        // Mode 0 requires a non-null LazyGridScope, and the chapters State must hold a List of
        // ChapterPo, or the casts throw.
        val scope = (scope as LazyGridScope?)!!
        val chapters = chaptersState.value as List<Any?>
        // Drop duplicate chapters by manga id and chapter index
        val seenKeys = HashSet<Any?>()
        val uniqueChapters = ArrayList<Any?>()
        for (element in chapters) {
            val chapter = element as ChapterPo
            // The key joins mangaId and chapterIdx with a space. The first chapter with a given
            // key wins and list order is kept, so two entries for chapter 3 of the same manga
            // leave only the earlier one.
            if (seenKeys.add("${chapter.mangaId} ${chapter.chapterIdx}")) {
                uniqueChapters.add(element)
            }
        }
        val keyLambda = HomeLambda(11)
        val contentTypeLambda = HomeLambda(12)
        val size = uniqueChapters.size
        // Grid items take count, key, span, contentType and content in that order. Keys come from
        // keyLambda over the filtered list, span keeps its default and contentType comes from
        // contentTypeLambda. All three see only the deduplicated chapters.
        scope.items(
            size,
            IndexedListLambda(25, keyLambda, uniqueChapters),
            null,
            IndexedListLambda(26, contentTypeLambda, uniqueChapters),
            composableLambdaInstance(
                699646206,
                true,
                ChapterGridItemContent(
                    uniqueChapters,
                    mangaKey,
                    selection as SnapshotStateList<*>,
                    selectable as HashSet<*>,
                    userVipState,
                    vipBookState as State<*>,
                    stateHolder as MutableState<*>,
                )
            ).asContent()
        )
    }
}
