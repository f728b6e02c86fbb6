/*
 * Drives the chapter download screen. load fills the chapter list and the grid state from the
 * local database first, then from the server. The grid fills selectableChapter, and download
 * fetches the picked chapters' pages one after another on the IO dispatcher. Page files go under
 * downloadDir. Each page is recorded in the database only after its whole chapter has been
 * written, so downloadedChapters lists only complete chapters. load must run before download,
 * because it sets mangaId.
 */
package app.comics

import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.chapter.ui.ChapterStates
import app.chapter.ui.Downloaded
import app.chapter.ui.NotDownloaded
import app.remote.AppDatabase
import app.toast.Toaster
import com.britevo.comics.model.dto.ComicReqModel
import com.britevo.comics.model.po.ChapterPo
import com.britevo.comics.model.po.ComicsPo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import org.koin.mp.KoinPlatform
import u0.Logger
import utils.ActivityTracker
import java.io.File
import java.io.IOException

/**
 * The chapters of a comic to pick for download, with their lock and download state. A download
 * keeps each page of the picked chapters under the app's files and records it in the database.
 */
class ChapterDownloadViewModel : ViewModel() {
    /**
     * Both api and dao are looked up from Koin on every access rather than held in fields.
     */
    private val api get() = KoinPlatform.getKoin().get<ComicApi>()
    private val dao get() = KoinPlatform.getKoin().get<AppDatabase>().comicDao
    private val user = UserViewModel()
    private lateinit var mangaId: String

    /** Opened from the comic's detail page rather than from the bookshelf. */
    val detailState = mutableStateOf(false)
    val chapters = mutableStateOf<List<ChapterPo>>(emptyList())
    val state = mutableStateOf(ChapterStates())
    /**
     * Recomputed whenever state.value changes; false while the comic is still unknown.
     */
    val isVipBook = derivedStateOf { state.value.comic?.vipBook == true }
    val isUserVip = derivedStateOf { user.isVip() }
    val selectedChapterIdx = mutableStateListOf<Int>()

    /** The chapters that may be picked, unlocked and not downloaded yet, as the grid finds them. */
    val selectableChapter = HashSet<Int>()
    val downloading = mutableStateOf(false)

    /** Shows what the database holds for the comic, then what the server answers. */
    fun load(mangaId: String) {
        this.mangaId = mangaId
        user.refreshStatus()
        val uid = UserViewModel.uid
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                chapters.value = dao.chapters(mangaId)
                // All three reads run on IO before any network request, so cached data shows
                // first.
                state.value = ChapterStates(dao.comic(mangaId), dao.purchased(uid, mangaId), downloadedChapters(uid).associateWith { Downloaded })
            }
            val request = ComicReqModel(uid, mangaId)
            val comic = request { comicDetail(request) }?.let {
                ComicsPo(it.mangaId, it.name, it.cover, it.author.orEmpty(), it.description.orEmpty(), it.sketch.orEmpty(),
                    it.category.orEmpty(), it.vipBook, it.authorId.orEmpty(), it.avatar.orEmpty())
            }
            val list = request { chapters(request) }
            // Sorted by chapterIdx, so the grid order does not depend on the order of the answer.
            if (list != null) chapters.value = list.chapters.sortedBy(ChapterPo::chapterIdx)
            // A failed request keeps the cached comic and purchases instead of clearing them.
            state.value = state.value.copy(comic = comic ?: state.value.comic, purchased = list?.purchasedIdx?.toSet() ?: state.value.purchased)
        }
    }

    /** Picks every chapter that may be picked, or none when all of them are picked already. */
    fun selectAll() {
        // Example: with selectable chapters {1,2,3}, a pick of {1,2,3} makes none true and the
        // pick is cleared, while a pick of {1} is cleared and then all three are added. With
        // nothing selectable, containsAll of an empty list is true, so the pick is simply cleared.
        val all = selectableChapter.sorted()
        val none = selectedChapterIdx.containsAll(all)
        selectedChapterIdx.clear()
        if (!none) selectedChapterIdx.addAll(all)
    }

    /** Downloads the picked chapters one after another, then tells how it went. */
    fun download() {
        val picked = selectedChapterIdx.sorted()
        val comic = state.value.comic
        // Does nothing when nothing is picked, when the comic is not loaded yet, or while a
        // download is running. The flag is what stops a second tap from starting another download.
        if (picked.isEmpty() || comic == null || downloading.value) return
        downloading.value = true
        val uid = UserViewModel.uid
        viewModelScope.launch {
            val failure = withContext(Dispatchers.IO) {
                // The comic is saved before any chapter, so its record is stored alongside the
                // chapters' records.
                dao.saveComic(comic)
                // Every picked chapter is tried, even after a failure. Only the first failure's
                // message is kept for the toast.
                picked.mapNotNull { idx -> runCatching { downloadChapter(uid, idx) }.onFailure(Logger::log).exceptionOrNull() }.firstOrNull()
            }
            val done = withContext(Dispatchers.IO) { downloadedChapters(uid) }
            // Rebuilt from the database: every recorded chapter becomes Downloaded, and picked
            // chapters that did not complete become NotDownloaded. Example: picked [2,3], chapter
            // 3 fails, done {1,2} gives {3: NotDownloaded, 1: Downloaded, 2: Downloaded}.
            state.value = state.value.copy(downloads = (picked - done).associateWith { NotDownloaded } + done.associateWith { Downloaded })
            // Only completed chapters leave the selection, so failed ones stay picked for a retry.
            selectedChapterIdx.removeAll(done)
            downloading.value = false
            Toaster.show(failure?.message ?: "Download success.")
        }
    }

    /** Stores every page of a chapter, then records them: a chapter is recorded only when whole. */
    private fun downloadChapter(uid: String, chapterIdx: Int) {
        val answer = api.pages(ComicReqModel(uid, mangaId, chapterIdx)).execute().body()
        // A missing body or missing data becomes an IOException carrying the server's message,
        // which download then shows in its toast.
        val pages = answer?.data ?: throw IOException(answer?.message ?: "Download failed.")
        val dir = File(downloadDir(mangaId), chapterIdx.toString()).apply { mkdirs() }
        pages.forEachIndexed { pageIdx, url ->
            client.newCall(Request.Builder().url(url).build()).execute().use { response ->
                if (!response.isSuccessful) throw IOException("Download failed.")
                // Each page is named after its index in the answer, and a file left by an earlier
                // attempt is overwritten.
                File(dir, "$pageIdx.png").writeBytes(response.body!!.bytes())
            }
        }
        // Recording only after every page is written keeps a chapter that failed halfway out of
        // the database; its partial files stay on disk.
        pages.indices.forEach { dao.saveDownload(uid, mangaId, chapterIdx, it) }
    }

    private fun downloadedChapters(uid: String): Set<Int> = dao.downloads(uid, mangaId).map { it.chapterIdx }.toSet()

    /** The data of a server answer, or null when the request failed. */
    private suspend fun <T> request(call: ComicApi.() -> retrofit2.Call<com.britevo.comics.model.dto.BaseResp<T>>): T? =
        withContext(Dispatchers.IO) { runCatching { api.call().execute().body()?.data }.onFailure(Logger::log).getOrNull() }

    companion object {
        /**
         * One client is shared by all instances, so its connections are reused across downloads.
         */
        private val client = OkHttpClient()

        /** Where the pages of a comic's downloaded chapters are kept. */
        fun downloadDir(mangaId: String) = File(ActivityTracker.context().filesDir, "downloads/$mangaId")
    }
}
