/*
 * Tests the comic reader. openReader opens comic c1 at a chapter, takes the activity's
 * ReaderViewModel and waits until the chapters are loaded or the load has failed. Tests then check
 * pages, chapter moves, the local last-read and purchase records, and the server account's coins
 * across coin, automatic and ad unlocks.
 */
package app

import app.comics.NeedPurchase
import app.comics.ReaderState
import app.comics.ReaderStateEmpty
import app.comics.ReaderViewModel
import app.comics.UserViewModel
import app.reader.ChapterEdgeCheck
import app.reader.PurchaseReady
import app.remote.AppDatabase
import app.store.ConfigStore
import app.store.PrefsKeys
import backend.BackendServer
import com.britevo.comics.activity.ComicsReaderActivity
import harness.AppTest
import harness.Screen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.mp.KoinPlatform
import org.robolectric.Robolectric

class ReaderTest : AppTest() {
    private fun openReader(chapterIdx: Int): Pair<Screen, ReaderViewModel> {
        val screen = run.launch(ComicsReaderActivity::class.java) {
            putExtra("mangaId", "c1")
            putExtra("chapterIdx", chapterIdx)
        }
        // The view model is held in a Kotlin property delegate whose backing field is named
        // readerViewModel$delegate; its Lazy value is the instance the activity uses.
        val delegate = ComicsReaderActivity::class.java.getDeclaredField("readerViewModel\$delegate").apply { isAccessible = true }
        val viewModel = (delegate.get(run.activity) as Lazy<*>).value as ReaderViewModel
        // Either outcome ends the wait, so failedLoadOffersRetry can use this helper with the
        // server down.
        assertTrue(screen.waitUntil { viewModel.loadFailed.value || (viewModel.chapterData.chapters.value != null && viewModel.readerState.value !is ReaderStateEmpty) })
        return screen to viewModel
    }

    /**
     * ChapterEdgeCheck with 0 answers whether a next chapter exists and with 1 whether a previous
     * one does: chapter 0 has no previous, and chapter 4 has no next.
     */
    private fun ReaderViewModel.hasNext() = ChapterEdgeCheck(pages, chapterData.chapters, chapterIndex, 0).invoke()
    private fun ReaderViewModel.hasPrevious() = ChapterEdgeCheck(pages, chapterData.chapters, chapterIndex, 1).invoke()

    @Test
    fun readerWithoutMangaIdFinishesAndIsDestroyed() {
        // Without the mangaId extra the activity finishes during create, and destroy must still
        // run without failing.
        val reader = Robolectric.buildActivity(ComicsReaderActivity::class.java).create()
        assertTrue(reader.get().isFinishing)
        reader.destroy()
    }

    @Test
    fun chapterPagesLoadAndNextPreviousMoveBetweenChapters() {
        val (screen, viewModel) = openReader(0)
        assertTrue(viewModel.readerState.value is ReaderState.Reading)
        // Chapter 0 has six pages, all tagged with chapter 0, so no pages from another chapter are
        // mixed in.
        assertEquals(6, viewModel.pages.value.size)
        assertTrue(viewModel.pages.value.all { it.chapterIdx == 0 })
        assertFalse(viewModel.hasPrevious())
        assertTrue(viewModel.hasNext())
        // The opened chapter is the comic's last read one.
        val dao = KoinPlatform.getKoin().get<AppDatabase>().comicDao
        assertEquals(0, dao.lastRead(UserViewModel.uid, "c1")?.chapterIdx)

        // The guide first, then a tap on the page shows the menu.
        screen.tap("Got it")
        screen.tap("The Nameless")
        screen.tap("Next")
        // Waiting on the first page as well ensures the new chapter's pages have replaced the old
        // ones, not just the index.
        assertTrue(screen.waitUntil { viewModel.chapterIndex.intValue == 1 && viewModel.pages.value.firstOrNull()?.chapterIdx == 1 })
        assertTrue("Blade of Ash" in screen.texts())
        assertEquals(1, dao.lastRead(UserViewModel.uid, "c1")?.chapterIdx)
        screen.tap("Previous")
        assertTrue(screen.waitUntil { viewModel.chapterIndex.intValue == 0 && viewModel.pages.value.firstOrNull()?.chapterIdx == 0 })
    }

    @Test
    fun autoUnlockBuysTheLastChapterWithoutAskingAndNextIsOff() {
        // With auto unlock on and 100 coins, opening chapter 4 buys it with no prompt: 100 - 30
        // leaves 70.
        PrefsKeys.autoUnlockChapterItem.value = true
        run.server.accounts.of(UserViewModel.uid).coins = 100
        val (screen, viewModel) = openReader(4)
        assertTrue(screen.waitUntil { viewModel.pages.value.size == 6 })
        assertEquals(PurchaseReady, viewModel.purchaseState.value)
        assertEquals(70, run.server.accounts.of(UserViewModel.uid).coins)
        assertFalse(viewModel.hasNext())
        assertTrue(viewModel.hasPrevious())
    }

    @Test
    fun failedLoadOffersRetry() {
        run.server.stop()
        val (screen, viewModel) = openReader(0)
        assertTrue(viewModel.loadFailed.value)
        val server = BackendServer.start()
        try {
            // The finally block stops the new server even if an assertion fails.
            KoinPlatform.getKoin().get<ConfigStore>().baseUrlItem.value = server.url
            screen.tap("Retry")
            assertTrue(screen.waitUntil { viewModel.pages.value.size == 6 })
        } finally {
            server.stop()
        }
    }

    @Test
    fun lockedChapterIsRefusedWithoutEnoughCoinsAndOpensAfterUnlock() {
        val (screen, viewModel) = openReader(3)
        val need = viewModel.purchaseState.value as NeedPurchase
        // Chapter 3 is locked, so the view model asks to buy it and holds no pages.
        assertEquals(3, need.buyingChapter.chapterIdx)
        assertTrue(viewModel.pages.value.isEmpty())
        // Waiting for the profile makes sure the zero balance is known before the unlock is tried.
        assertTrue(screen.waitUntil { "Unlock for 30 coins" in screen.texts() && viewModel.user.profile.value != null })

        // With no coins the server refuses, and nothing is bought.
        viewModel.unlockWithCoins(need.buyingChapter)
        screen.settle()
        val account = run.server.accounts.of(UserViewModel.uid)
        assertTrue(viewModel.purchaseState.value is NeedPurchase)
        assertTrue(account.purchased["c1"].isNullOrEmpty())

        // Fifty coins are granted on the server and refresh pulls them into the user view model;
        // the 30-coin unlock then leaves 20 on both sides.
        account.coins = 50
        viewModel.user.refresh()
        assertTrue(screen.waitUntil { viewModel.user.coinBalance() == 50 })
        screen.tap("Unlock for 30 coins")
        assertTrue(screen.waitUntil { viewModel.purchaseState.value == PurchaseReady && viewModel.pages.value.size == 6 })
        assertEquals(20, account.coins)
        assertEquals(20, viewModel.user.coinBalance())
        // The purchase is recorded as chapter index 3 on the server and in the local database.
        assertEquals(setOf(3), account.purchased["c1"])
        val dao = KoinPlatform.getKoin().get<AppDatabase>().comicDao
        assertEquals(setOf(3), dao.purchased(UserViewModel.uid, "c1"))
        assertFalse("Unlock for 30 coins" in screen.texts())
    }

    @Test
    fun lockedChapterOpensForARewardAd() {
        val (screen, viewModel) = openReader(3)
        assertTrue(screen.waitUntil { "Watch an ad to unlock" in screen.texts() })
        screen.tap("Watch an ad to unlock")
        assertTrue(screen.waitUntil { viewModel.purchaseState.value == PurchaseReady && viewModel.pages.value.size == 6 })
        val account = run.server.accounts.of(UserViewModel.uid)
        assertEquals(setOf(3), account.purchased["c1"])
        // The ad unlock costs no coins and counts one watched ad on the account.
        assertEquals(0, account.coins)
        assertEquals(1, account.tasks.adsWatched)
    }
}
