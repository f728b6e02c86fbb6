/*
 * Builds the content of one home pager page. It looks up the zone id at the page index and binds
 * each click callback to that zone through a remembered StringActionLambda. It also makes a
 * remembered PageBgToggle for the page's background flag. It then hands all of these, together
 * with the padding and the refresh and retry callbacks, to a. Each remembered value sits in its
 * own group and is rebuilt only when its callback or the zone id changes; the toggle is rebuilt
 * when the page or the pager state changes.
 */
package app.home

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateMap
import com.wnacgtag.comics.common.model.home.MZone
import app.manga.ui.PagerItemContent
import app.manga.ui.StringActionLambda
import kotlin.Unit

class ZonePageContent(
    val padding: PaddingValues,
    val onClickComic: (Any) -> Unit,
    val onClickTag: (String) -> Unit,
    val onClickAuthor: (String) -> Unit,
    val onClickSearch: (String) -> Unit,
    val onClickMore: (String) -> Unit,
    val onClickCategory: (String) -> Unit,
    val onClickRank: (String) -> Unit,
    val pagerState: PagerState,
    val onRefresh: (String) -> Unit,
    val onRetry: (String) -> Unit,
    val zones: MutableState<*>,
    val bgMap: SnapshotStateMap<Int, Boolean>,
    val showBg: MutableState<Boolean>
) : PagerItemContent {

    @androidx.compose.runtime.Composable
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any {
        // p2 is the page index, p3 the composer and p4 the change flags from the caller.
        val page = p2 as Int
        val composer = p3 as Composer
        val changed = p4 as Int
        // The page index must be below the zone list size, or this lookup throws
        // IndexOutOfBoundsException.
        val zoneId = (zones.value as List<MZone>)[page].zoneId
        val empty = Composer.Empty

        composer.startReplaceableGroup(1557552949)
        // or evaluates both changed checks each time, so the slots read in every group stay in the
        // same order across recompositions.
        val comicChanged = composer.changed(onClickComic) or composer.changed(zoneId)
        var comicValue = composer.rememberedValue()
        if (comicChanged || comicValue === empty) {
            // The trailing number passed to StringActionLambda is different for each of the seven
            // callbacks.
            comicValue = StringActionLambda(onClickComic, zoneId, 1)
            composer.updateRememberedValue(comicValue)
        }
        val onComic = comicValue as () -> List<*>
        composer.endReplaceableGroup()

        composer.startReplaceableGroup(1557554645)
        val tagChanged = composer.changed(onClickTag) or composer.changed(zoneId)
        var tagValue = composer.rememberedValue()
        if (tagChanged || tagValue === empty) {
            tagValue = StringActionLambda(onClickTag, zoneId, 2)
            composer.updateRememberedValue(tagValue)
        }
        val onTag = tagValue as () -> Boolean
        composer.endReplaceableGroup()

        composer.startReplaceableGroup(1557556407)
        val authorChanged = composer.changed(onClickAuthor) or composer.changed(zoneId)
        var authorValue = composer.rememberedValue()
        if (authorChanged || authorValue === empty) {
            authorValue = StringActionLambda(onClickAuthor, zoneId, 3)
            composer.updateRememberedValue(authorValue)
        }
        val onAuthor = authorValue as () -> Boolean
        composer.endReplaceableGroup()

        composer.startReplaceableGroup(1557558264)
        val searchChanged = composer.changed(onClickSearch) or composer.changed(zoneId)
        var searchValue = composer.rememberedValue()
        if (searchChanged || searchValue === empty) {
            searchValue = StringActionLambda(onClickSearch, zoneId, 4)
            composer.updateRememberedValue(searchValue)
        }
        val onSearch = searchValue as () -> Boolean
        composer.endReplaceableGroup()

        composer.startReplaceableGroup(1557559954)
        val moreChanged = composer.changed(onClickMore) or composer.changed(zoneId)
        var moreValue = composer.rememberedValue()
        if (moreChanged || moreValue === empty) {
            moreValue = StringActionLambda(onClickMore, zoneId, 5)
            composer.updateRememberedValue(moreValue)
        }
        val onMore = moreValue as () -> Boolean
        composer.endReplaceableGroup()

        composer.startReplaceableGroup(1557561524)
        val categoryChanged = composer.changed(onClickCategory) or composer.changed(zoneId)
        var categoryValue = composer.rememberedValue()
        if (categoryChanged || categoryValue === empty) {
            categoryValue = StringActionLambda(onClickCategory, zoneId, 6)
            composer.updateRememberedValue(categoryValue)
        }
        val onCategory = categoryValue as () -> Unit
        composer.endReplaceableGroup()

        composer.startReplaceableGroup(1557563189)
        val rankChanged = composer.changed(onClickRank) or composer.changed(zoneId)
        var rankValue = composer.rememberedValue()
        if (rankChanged || rankValue === empty) {
            rankValue = StringActionLambda(onClickRank, zoneId, 7)
            composer.updateRememberedValue(rankValue)
        }
        val onRank = rankValue as () -> Unit
        composer.endReplaceableGroup()

        composer.startReplaceableGroup(1557565117)
        // Example: with changed 0, the left side is 48 > 32, so the result is
        // composer.changed(page). With changed 0x20, the left side is 16 and fails, but the right
        // side matches 32, so the toggle is rebuilt without asking the composer.
        val pageChanged = ((changed and 0x70) xor 0x30) > 32 && composer.changed(page) || (changed and 0x30) == 32
        val toggleChanged = pageChanged or composer.changed(pagerState)
        var toggleValue = composer.rememberedValue()
        if (toggleChanged || toggleValue === empty) {
            // The toggle captures page, so a stale instance would write flags for the wrong page.
            toggleValue = PageBgToggle(bgMap, page, pagerState, showBg)
            composer.updateRememberedValue(toggleValue)
        }
        // This is the only remembered value keyed on the page rather than on the zone id.
        val onBgLoadComplete = toggleValue as (Boolean) -> Unit
        composer.endReplaceableGroup()

        // The refresh and retry callbacks are passed through as they are, not bound to the zone
        // id.
        com.google.common.reflect.a(
            zoneId,
            padding,
            onComic,
            onTag,
            onAuthor,
            onSearch,
            onMore,
            onCategory,
            onRank,
            onBgLoadComplete,
            onRefresh as (Any?) -> Unit,
            onRetry as (Any?) -> Unit
        )
        return Unit
    }
}
