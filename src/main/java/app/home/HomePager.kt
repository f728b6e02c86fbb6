/*
 * Lays out the home zones as a horizontal pager and builds one ZonePageContent per page from the
 * same callbacks, zone list and background state. The pager's nested-scroll connection is wrapped
 * in a PagerNestedScrollConnection, which is remembered and rebuilt only when the pager state
 * changes. Every page shares bgMap and showBg, and each page's PageBgToggle writes to them.
 */
package app.home

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.pager.PagerDefaults
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import app.manga.ui.LazyItemContent
import app.manga.ui.ListPaddingHelper
import app.manga.ui.PagerNestedScrollConnection
import kotlin.Unit

class HomePager(
    val pagerState: PagerState,
    val onClickComic: (Any) -> Unit,
    val onClickTag: (String) -> Unit,
    val onClickAuthor: (String) -> Unit,
    val onClickSearch: (String) -> Unit,
    val onClickMore: (String) -> Unit,
    val onClickCategory: (String) -> Unit,
    val onClickRank: (String) -> Unit,
    val onRefresh: (String) -> Unit,
    val onRetry: (String) -> Unit,
    val zones: MutableState<*>,
    val bgMap: SnapshotStateMap<Int, Boolean>,
    val showBg: MutableState<Boolean>
) : LazyItemContent {

    @androidx.compose.runtime.Composable
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
        val padding = p1 as PaddingValues
        val composer = p2 as Composer
        val kind = p3 as Int
        // Example: with kind 0, changed becomes 4 if the padding changed and 2 if not; masked with
        // 0x5B these give 0 and 2, never 18, so the pager is composed.
        val changed = ((kind and 0x000E) == 0).let { if (it) kind or (if (composer.changed(padding)) 4 else 2) else kind }
        if ((changed and 0x005B) != 18 || !composer.skipping) {
            val local = ListPaddingHelper.paddingLocal
            // The pager's own connection is a composable that remembers itself, so it is read on
            // every pass, outside the group below.
            val pagerConnection = PagerDefaults.pageNestedScrollConnection(pagerState, androidx.compose.foundation.gestures.Orientation.Horizontal)
            // The two groups opened here are closed together after the remember, so they must stay
            // balanced.
            composer.startReplaceableGroup(-654393973)
            composer.startReplaceableGroup(2064864336)
            val pagerChanged = composer.changed(pagerState)
            var rememberedValue = composer.rememberedValue()
            // A new pager state replaces the wrapper; otherwise the first wrapper is reused, even
            // if the connection read above is a different one.
            if (pagerChanged || rememberedValue === Composer.Empty) {
                val connection: NestedScrollConnection = pagerConnection
                rememberedValue = PagerNestedScrollConnection(connection)
                composer.updateRememberedValue(rememberedValue)
            }
            val scrollConnection = rememberedValue as PagerNestedScrollConnection
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
            HorizontalPager(
                pagerState,
                beyondViewportPageCount = 2,
                pageNestedScrollConnection = scrollConnection.connection,
                pageContent = { page ->
                    ZonePageContent(
                        padding,
                        onClickComic,
                        onClickTag,
                        onClickAuthor,
                        onClickSearch,
                        onClickMore,
                        onClickCategory,
                        onClickRank,
                        pagerState,
                        onRefresh,
                        onRetry,
                        zones,
                        bgMap,
                        showBg
                    )(this, page, currentComposer, 0)
                }
            )
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }
}
