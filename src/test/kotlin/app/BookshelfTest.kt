/*
 * Tests the bookshelf's three tabs and the chapter download page, mostly by calling the lambdas
 * the screens use rather than tapping. Comics are written straight into the app database for the
 * current user. A ComicViewModel is then loaded, and waitFor pumps the main looper until its state
 * shows the expected lists. Removals go through SelectionAction with a pager on the tab's page, as
 * a confirmed selection does. Download tests build a ChapterDownloadViewModel from the server's
 * comic and drive it through ChapterActionLambda.
 */
package app

import android.os.Looper
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.mutableStateOf
import app.chapter.ui.ChapterActionLambda
import app.chapter.ui.Downloaded
import app.chapter.ui.NotDownloaded
import app.comic.ComicDataSupplier
import app.comic.SelectionAction
import app.comics.ChapterDownloadViewModel
import app.comics.ComicViewModel
import app.comics.UserViewModel
import app.remote.AppDatabase
import app.ui.screen.isUnlocked
import app.zone.ZoneSelectHandler
import com.britevo.comics.model.po.ComicsPo
import com.toonwave.toonapp.R
import com.wnacgtag.comics.common.model.ComicData
import harness.AppTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.mp.KoinPlatform
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File

class BookshelfTest : AppTest() {
    private val dao get() = KoinPlatform.getKoin().get<AppDatabase>().comicDao
    private val uid get() = UserViewModel.uid
    /**
     * Tab titles in pager order: page 0 is favorites, 1 is history, 2 is downloads.
     */
    private val tabs = listOf(R.string.favorites, R.string.history, R.string.download_title)

    /** Runs the main looper until [condition] holds, as the view models answer there. */
    private fun waitFor(condition: () -> Boolean): Boolean {
        // Gives up after at most 500 rounds of at least 20 ms each, roughly ten seconds.
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return true
            Thread.sleep(20)
        }
        return false
    }

    /**
     * Stores a minimal comic row for each id, named Comic followed by the id.
     */
    private fun keep(vararg ids: String) = ids.forEach { dao.saveComic(ComicsPo(it, "Comic $it", "", "", "", "", emptyList(), false)) }

    /** A tab's comics as its page shows them. */
    @Suppress("UNCHECKED_CAST")
    private fun page(viewModel: ComicViewModel, index: Int) = ComicDataSupplier(viewModel, index)() as List<ComicData>

    /** Confirms the removal of the selected comics on the shelf's page [index]. */
    private fun remove(viewModel: ComicViewModel, index: Int, vararg ids: String) {
        val selected = mutableStateOf(page(viewModel, index).filter { it.mangaId in ids })
        val selecting = mutableStateOf(true)
        // Runs the confirm action for the page the pager is on; afterwards the selection must be
        // empty and selection mode must be off.
        SelectionAction(selected, tabs, PagerState(index) { tabs.size }, viewModel, selecting)()
        assertTrue(selected.value.isEmpty())
        assertFalse(selecting.value)
    }

    @Test
    fun removingSelectedFavoritesLeavesTheOthers() {
        keep("c1", "c2", "c4")
        listOf("c1", "c2", "c4").forEach { dao.setFavourite(uid, it, true) }
        val shelf = ComicViewModel().apply { load() }
        assertTrue(waitFor { shelf.primaryComics.value.size == 3 })
        remove(shelf, 0, "c2")
        // Checked both on the page and in the database, so the removal must reach storage and not
        // stay only in memory.
        assertTrue(waitFor { page(shelf, 0).map { it.mangaId }.sorted() == listOf("c1", "c4") })
        assertEquals(listOf("c1", "c4"), dao.favourites(uid).map { it.mangaId }.sorted())
    }

    @Test
    fun removingFromHistoryKeepsTheFavorite() {
        keep("c2")
        dao.setFavourite(uid, "c2", true)
        dao.saveReadHistory(uid, "c2", 1)
        val shelf = ComicViewModel().apply { load() }
        assertTrue(waitFor { shelf.secondaryComics.value.isNotEmpty() })
        remove(shelf, 1, "c2")
        assertTrue(waitFor { shelf.secondaryComics.value.isEmpty() })
        assertEquals(listOf("c2"), page(shelf, 0).map { it.mangaId })
    }

    @Test
    fun shelfComicOpensAsItsTabDoesOrIsPicked() {
        keep("c2")
        dao.saveReadHistory(uid, "c2", 1)
        val comic = ComicData("c2", "", null, name = "Comic c2", description = null, category = null, sketch = null, vipBook = false)
        val selecting = mutableStateOf(false)
        val picked = ArrayList<ComicData>()
        // The handler for a tab kind either starts that tab's activity or, in selection mode, adds
        // the comic to the picks. The helper returns the next started intent, or null.
        fun open(kind: Int) = ZoneSelectHandler(selecting, { picked += it }, kind)(comic).let { shadowOf(run.app).nextStartedActivity }
        assertEquals("com.britevo.comics.activity.DetailActivity", open(1).component!!.className)
        // History: the reader, at the chapter read last.
        val reader = open(2)
        assertEquals("com.britevo.comics.activity.ComicsReaderActivity", reader.component!!.className)
        // Chapter 1 is the one saved in the read history above.
        assertEquals(1, reader.getIntExtra("chapterIdx", -1))
        val download = open(3)
        assertEquals("com.britevo.comics.activity.ChapterDownloadActivity", download.component!!.className)
        assertEquals("c2", download.getStringExtra("mangaId"))

        selecting.value = true
        assertEquals(null, open(2))
        assertEquals(listOf(comic), picked)
    }

    /** The download page of a comic once it has the comic and its chapters from the server. */
    private fun downloadPage(mangaId: String) = ChapterDownloadViewModel().apply {
        load(mangaId)
        // Waits for the comic as well as the chapters, because tap reads the VIP and purchase
        // state next to the chapter.
        assertTrue(waitFor { chapters.value.isNotEmpty() && state.value.comic != null })
    }

    /** A tap on a chapter of the download grid, locked or not as the grid finds it. */
    private fun ChapterDownloadViewModel.tap(idx: Int) {
        val chapter = chapters.value.first { it.chapterIdx == idx }
        // Uses the same unlock rule as the grid: the VIP book flag, the user's VIP flag and the
        // purchased chapters decide it.
        val unlocked = chapter.isUnlocked(isVipBook.value, isUserVip.value, state.value.purchased)
        ChapterActionLambda(unlocked, state.value.downloads[idx], selectedChapterIdx, chapter, 0)()
    }

    @Test
    fun detailOpensTheDownloadPageOfItsComic() {
        val detail = run.launch(com.britevo.comics.activity.DetailActivity::class.java) { putExtra("mangaId", "c2") }
        assertTrue(detail.waitUntil { "Room 302" in detail.texts() })
        detail.tap("Download")
        val next = shadowOf(run.app).nextStartedActivity
        assertEquals("com.britevo.comics.activity.ChapterDownloadActivity", next.component!!.className)
        assertEquals("c2", next.getStringExtra("mangaId"))
        assertTrue(next.getBooleanExtra("detail", false))
    }

    @Test
    fun lockedChapterIsNotDownloaded() {
        val page = downloadPage("c1")
        // Chapter 3 of c1 is locked for this user, so the tap shows a toast and selects nothing.
        page.tap(3)
        assertEquals("Unlock chapter first.", ShadowToast.getTextOfLatestToast())
        assertTrue(page.selectedChapterIdx.isEmpty())
        page.tap(0)
        // A pick kept from before the chapter was locked: the server refuses its pages.
        page.selectedChapterIdx += 3
        page.download()
        assertTrue(waitFor { !page.downloading.value && page.state.value.downloads.isNotEmpty() })
        assertEquals("Unlock chapter first.", ShadowToast.getTextOfLatestToast())
        // Only chapter 0 was stored, as six rows; chapter 3 left nothing.
        assertEquals(List(6) { 0 }, dao.downloads(uid, "c1").map { it.chapterIdx })
        assertEquals(Downloaded, page.state.value.downloads[0])
        assertEquals(NotDownloaded, page.state.value.downloads[3])
        assertEquals(6, File(ChapterDownloadViewModel.downloadDir("c1"), "0").list()!!.size)
        assertEquals(listOf(3), page.selectedChapterIdx.toList())
    }

    @Test
    fun downloadedComicIsOnTheShelfUntilRemovedWithItsPages() {
        val page = downloadPage("c2")
        page.tap(1)
        page.download()
        assertTrue(waitFor { page.state.value.downloads[1] == Downloaded })
        assertEquals("Download success.", ShadowToast.getTextOfLatestToast())
        // A downloaded chapter is not picked again.
        page.tap(1)
        assertTrue(page.selectedChapterIdx.isEmpty())

        val shelf = ComicViewModel().apply { load() }
        // Page 2 is the downloads tab; a comic appears there once one of its chapters is
        // downloaded.
        assertTrue(waitFor { page(shelf, 2).map { it.mangaId } == listOf("c2") })
        remove(shelf, 2, "c2")
        assertTrue(waitFor { shelf.tertiaryComics.value.isEmpty() })
        assertTrue(dao.downloads(uid, "c2").isEmpty())
        // Removing from downloads must also delete the comic's page files and directory.
        assertFalse(ChapterDownloadViewModel.downloadDir("c2").exists())
    }
}
