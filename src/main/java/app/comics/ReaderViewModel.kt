/*
 * Drives the comic reader. load fetches the comic and its chapters once, falling back to the
 * database, then picks the chapter and requests its page URLs. It either publishes the pages with
 * a start page or, when the server withholds them, switches to NeedPurchase. Unlocks buy chapters,
 * record and persist them, and reopen the chapter through OpenChapterBlock, with blocking calls
 * moved to Dispatchers.IO.
 */
package app.comics

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.reader.OpenChapterBlock
import app.reader.PurchaseReady
import app.remote.AppDatabase
import app.store.CounterKeys
import app.store.PrefsKeys
import com.britevo.comics.model.dto.BaseResp
import com.britevo.comics.model.dto.ComicReqModel
import com.britevo.comics.model.dto.UnlockReqModel
import com.britevo.comics.model.po.ChapterPo
import com.britevo.comics.model.po.ComicsPo
import com.britevo.comics.model.po.PagePo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.mp.KoinPlatform
import retrofit2.Call
import u0.Logger

/**
 * The reader of one comic: its chapters, the pages of the chapter shown, whether that chapter must be
 * bought first, and the unlock with coins through the backend. Opened chapters go to the read history.
 */
class ReaderViewModel(val mangaId: String) : ViewModel(), DefaultLifecycleObserver {
    private val api get() = KoinPlatform.getKoin().get<ComicApi>()
    private val readerApi get() = KoinPlatform.getKoin().get<ReaderApi>()
    private val dao get() = KoinPlatform.getKoin().get<AppDatabase>().comicDao

    /**
     * chapters stays null until loadComic finds at least one chapter, and load uses that null to
     * decide whether the comic still has to be fetched.
     */
    class ChapterData {
        val chapters = mutableStateOf<List<ChapterPo>?>(null)
        val comics = mutableStateOf<ComicsPo?>(null)
    }

    val chapterData = ChapterData()

    /** The chapter shown, -1 before the first one is chosen. */
    val chapterIndex = mutableIntStateOf(-1)
    val currentChapterIdx get() = chapterIndex
    val pages = mutableStateOf<List<PagePo>>(emptyList())
    val readerState = mutableStateOf<ReaderState>(ReaderStateEmpty)
    val purchaseState = mutableStateOf<PurchaseState>(PurchaseReady)
    val purchased = mutableStateOf<Set<Int>>(emptySet())
    val favorite = mutableStateOf(false)

    /** The comic itself could not be loaded; the screen offers a retry. */
    val loadFailed = mutableStateOf(false)
    val user = UserViewModel()
    private var lastChange = ChapterChange(-1, null)
    private var loading: Job? = null

    fun pageList(): State<List<PagePo>> = pages

    fun onChapterChange(change: ChapterChange) {
        // Cancelling the load in flight keeps a slow earlier chapter from overwriting the one
        // asked for later.
        loading?.cancel()
        loading = viewModelScope.launch { load(change) }
    }

    fun onEvent(change: ChapterChange) = onChapterChange(change)

    fun handleAction(change: ChapterChange) = onChapterChange(change)

    /** Loads the last asked chapter again. */
    fun retry() = onChapterChange(lastChange)

    suspend fun load(change: ChapterChange) {
        lastChange = change
        readerState.value = ReaderStateEmpty
        // The comic is fetched only while no chapter list is held, so later chapter changes skip
        // those requests. A failed fetch sets loadFailed and leaves the state empty.
        if (chapterData.chapters.value == null && !loadComic()) {
            loadFailed.value = true
            return
        }
        loadFailed.value = false
        val chapters = chapterData.chapters.value.orEmpty()
        val lastRead = if (change.loadChapter >= 0) null else withContext(Dispatchers.IO) { dao.lastRead(UserViewModel.uid, mangaId) }
        // Example: ChapterChange(-1, null) with history at chapter 4 opens 4; with no history it
        // opens the first listed chapter, and with no chapters load returns with nothing shown.
        val idx = if (change.loadChapter >= 0) change.loadChapter else lastRead?.chapterIdx ?: chapters.firstOrNull()?.chapterIdx ?: return
        val chapter = chapters.firstOrNull { it.chapterIdx == idx } ?: return
        chapterIndex.intValue = idx
        // request never throws: a failed call comes back with code -1, so null data below covers
        // both network failures and pages the server withholds.
        val answer = request { api.pages(ComicReqModel(UserViewModel.uid, mangaId, idx)) }
        val urls = answer.data
        if (urls == null) {
            pages.value = emptyList()
            readerState.value = ReaderStateError
            // Only a chapter with a positive price that is not in purchased counts as locked; for
            // any other chapter purchaseState is left untouched.
            if (chapter.chapterPrices > 0 && idx !in purchased.value) {
                // A paid chapter the user has not bought: with auto-unlock on, coins buy it at once.
                if (PrefsKeys.autoUnlockChapterItem.value == true && unlock(chapter)) return
                // Also reached when auto-unlock failed, after unlock has already emitted its
                // message.
                purchaseState.value = NeedPurchase(chapter, answer.message)
            }
            return
        }
        purchaseState.value = PurchaseReady
        pages.value = urls.mapIndexed { page, url -> PagePo(mangaId, idx, page, url) }
        // The start page is afterLoadJump, else the saved page, else 0, clamped to the pages: a
        // saved page 30 among 12 URLs opens page 11.
        readerState.value = ReaderState.Reading((change.afterLoadJump ?: lastRead?.pageIdx ?: 0).coerceIn(0, (urls.size - 1).coerceAtLeast(0)))
        // Saved only once pages are shown, so a locked or failed chapter never becomes the chapter
        // read last.
        withContext(Dispatchers.IO) { dao.saveReadHistory(UserViewModel.uid, mangaId, idx) }
    }

    /** The comic and its chapters from the server, kept in the database; else what the database holds. */
    private suspend fun loadComic(): Boolean {
        val uid = UserViewModel.uid
        val request = ComicReqModel(uid, mangaId)
        val detail = request { api.comicDetail(request) }.data
        val list = request { api.chapters(request) }.data
        withContext(Dispatchers.IO) {
            favorite.value = dao.isFavourite(uid, mangaId)
            // The stored comic, chapters and purchases are replaced only when both answers
            // arrived, never from half an answer.
            if (detail != null && list != null) {
                dao.saveComic(with(detail) {
                    ComicsPo(mangaId, name, cover, author.orEmpty(), description.orEmpty(), sketch.orEmpty(), category.orEmpty(), vipBook,
                        authorId.orEmpty(), avatar.orEmpty(), createTime, updateTime)
                })
                dao.saveChapters(mangaId, list.chapters)
                dao.savePurchased(uid, mangaId, list.purchasedIdx.toSet())
            }
            // Everything shown is read back from the database, so offline the last stored copy is
            // used; with no stored chapters the load fails.
            chapterData.comics.value = dao.comic(mangaId)
            purchased.value = dao.purchased(uid, mangaId)
            chapterData.chapters.value = dao.chapters(mangaId).takeIf { it.isNotEmpty() }
        }
        return chapterData.chapters.value != null
    }

    /** Buys a chapter with coins and opens it; a refusal, such as too low a balance, is told to the user. */
    fun unlockWithCoins(chapter: ChapterPo) {
        viewModelScope.launch { unlock(chapter) }
    }

    /** Buys every locked chapter with coins, and opens the one asked for. */
    fun unlockAllWithCoins() {
        val chapter = (purchaseState.value as? NeedPurchase)?.buyingChapter ?: return
        viewModelScope.launch { unlock(chapter, all = true) }
    }

    /** Unlocks a chapter for a reward ad watched to the end, while the day's reward ads last. */
    suspend fun unlockWithAd(chapter: ChapterPo) {
        // Counted before the request is made, whatever its answer; a missing or non-Int value
        // counts as 0.
        CounterKeys.watchAdsInReaderCounterItem.value = (CounterKeys.watchAdsInReaderCounterItem.value as? Int ?: 0) + 1
        unlock(chapter, way = "ad")
    }

    /**
     * way tells the server how the chapter is paid for; with all, the chapter index is sent as
     * null, asking for every chapter.
     */
    private suspend fun unlock(chapter: ChapterPo, all: Boolean = false, way: String = "coins"): Boolean {
        val answer = request { readerApi.unlock(UnlockReqModel(UserViewModel.uid, mangaId, if (all) null else chapter.chapterIdx, way)) }
        val profile = answer.data
        // A refusal or network failure is emitted as a user message and leaves purchaseState as it
        // was, so the prompt stays up.
        if (profile == null) {
            sendEvent(answer.message ?: "Unlock failed")
            return false
        }
        user.profile.value = profile
        purchased.value += if (all) chapterData.chapters.value.orEmpty().map { it.chapterIdx } else listOf(chapter.chapterIdx)
        withContext(Dispatchers.IO) { dao.savePurchased(UserViewModel.uid, mangaId, purchased.value) }
        CounterKeys.unlockChapterCounterItem.value = (CounterKeys.unlockChapterCounterItem.value as? Int ?: 0) + 1
        purchaseState.value = PurchaseReady
        OpenChapterBlock(this, chapter.chapterIdx, null, null).invoke(viewModelScope)
        return true
    }

    /** Closes the unlock request; the locked chapter stays unread. */
    fun dismissPurchase() {
        purchaseState.value = PurchaseReady
    }

    fun logReadNum(mangaId: String, key: String) = analytics.EventTracker.instance.trackEvent(key, "mangaId" to mangaId)

    fun sendEvent(event: Any) {
        // tryEmit never suspends. With no collector the event is dropped, and once 16 events are
        // buffered for a slow collector it returns false and the event is lost.
        events.tryEmit(event)
    }

    override fun onResume(owner: LifecycleOwner) = user.refresh()

    private suspend fun <T> request(call: () -> Call<BaseResp<T>>): BaseResp<T> = withContext(Dispatchers.IO) {
        // A null body becomes code -1 with "Load failed", and an exception is logged and becomes
        // "Network error", so callers only need to check data.
        runCatching { call().execute().body() ?: BaseResp(-1, "Load failed") }
            .onFailure(Logger::log).getOrElse { BaseResp(-1, "Network error") }
    }

    companion object {
        /** What the reader tells its event collector: chapter changes and messages for the user. */
        val events = MutableSharedFlow<Any>(extraBufferCapacity = 16)
    }
}

/** Adds the comic to the user's favourites, or takes it out. */
suspend fun setFavorite(favorite: Boolean, readerVM: ReaderViewModel, mangaId: String) {
    readerVM.favorite.value = favorite
    withContext(Dispatchers.IO) {
        KoinPlatform.getKoin().get<AppDatabase>().comicDao.setFavourite(UserViewModel.uid, mangaId, favorite)
    }
}
