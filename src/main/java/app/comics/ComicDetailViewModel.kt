/*
 * Backs the comic detail page with Compose states fed from two sources. loadDetail first reads the
 * cached comic, chapters, favourite mark, last read chapter and purchases from the database on IO.
 * It then asks the server for the detail and the chapters, and writes what comes back into both
 * the states and the database. request never throws; a missing body or an exception becomes a
 * BaseResp with code -1 and a message, so loadDetail carries on and can report the reason. The
 * read, read-now and favourite actions update the states at once and save to the database on IO.
 */
package app.comics

import androidx.compose.material.TabPosition
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.comic.ComicLauncher
import app.remote.AppDatabase
import com.britevo.comics.model.dto.BaseResp
import com.britevo.comics.model.dto.ComicReqModel
import com.britevo.comics.model.po.ChapterPo
import com.britevo.comics.model.po.ComicsPo
import com.britevo.comics.model.po.ReadHistoryPo
import com.wnacgtag.comics.common.model.ComicData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.mp.KoinPlatform
import retrofit2.Call
import u0.Logger

/**
 * A comic's detail page: the comic and its chapters from the server, kept in the local database so
 * that they show at once next time, with the user's favourite mark, purchases and last read chapter.
 */
class ComicDetailViewModel : ViewModel() {
    private val api get() = KoinPlatform.getKoin().get<ComicApi>()
    private val dao get() = KoinPlatform.getKoin().get<AppDatabase>().comicDao

    val comic = mutableStateOf<ComicsPo?>(null)
    val chapterList = mutableStateOf<List<ChapterPo>>(emptyList())
    val purchased = mutableStateOf<Set<Int>>(emptySet())
    val favorited = mutableStateOf(false)
    val lastRead = mutableStateOf<ReadHistoryPo?>(null)
    val loading = mutableStateOf(false)

    /** The server's message when the comic could not be loaded. */
    val error = mutableStateOf<String?>(null)

    /** The page opens loading, before the first [loadDetail]. */
    fun loadInitial() {
        loading.value = true
        error.value = null
    }

    /** Shows what the database holds for the comic, then what the server answers. */
    fun loadDetail(mangaId: String) {
        val uid = UserViewModel.uid
        // The spinner shows only when nothing is on screen yet; a reload over a comic already
        // shown stays silent.
        loading.value = comic.value == null
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                val kept = dao.comic(mangaId)
                favorited.value = dao.isFavourite(uid, mangaId)
                lastRead.value = dao.lastRead(uid, mangaId)
                purchased.value = dao.purchased(uid, mangaId)
                // The cache fills only an empty page, so it never replaces a comic that is already
                // shown.
                if (kept != null && comic.value == null) {
                    comic.value = kept
                    chapterList.value = dao.chapters(mangaId)
                }
            }
            val request = ComicReqModel(uid, mangaId)
            val detail = request { comicDetail(request) }
            // A failed detail request has null data, so the shown comic stays as it was.
            detail.data?.let { data ->
                val po = data.toPo()
                comic.value = po
                withContext(Dispatchers.IO) { dao.saveComic(po) }
            }
            val chapters = request { chapters(request) }.data
            if (chapters != null) {
                chapterList.value = chapters.chapters.sortedBy { it.chapterIdx }
                // The server's purchasedIdx replaces the cached purchases completely.
                purchased.value = chapters.purchasedIdx.toSet()
                withContext(Dispatchers.IO) {
                    dao.saveChapters(mangaId, chapterList.value)
                    dao.savePurchased(uid, mangaId, purchased.value)
                }
            }
            // An error shows only when neither source gave a comic. It uses the detail answer's
            // message, for example "Network error" after an exception.
            error.value = if (comic.value == null) detail.message ?: "Load failed" else null
            loading.value = false
        }
    }

    fun isVipBook(): Boolean = comic.value?.vipBook == true

    fun purchasedIdx(): Set<Int> = purchased.value

    fun chapters(): List<ChapterPo> = chapterList.value

    /** Opens a chapter in the reader and records it as the comic's last read one. */
    fun readChapter(mangaId: String, po: ComicsPo, chapter: ChapterPo) {
        val uid = UserViewModel.uid
        viewModelScope.launch(Dispatchers.IO) {
            dao.saveComic(po)
            dao.saveReadHistory(uid, mangaId, chapter.chapterIdx)
            // Read back after saving, so lastRead shows what the database holds.
            lastRead.value = dao.lastRead(uid, mangaId)
        }
        // The reader opens at once, without waiting for the history write.
        ComicLauncher.openReader(mangaId, chapter.chapterIdx, fromDetail = true)
    }

    /** "Read now": the chapter read last, else the first one. */
    fun readNow(mangaId: String) {
        val po = comic.value ?: return
        val chapters = chapterList.value
        // Example: if chapter 5 was read last and is in the list, it opens. With no history, or
        // with chapter 5 missing from the list, the first listed chapter opens. With an empty
        // list, nothing happens.
        val chapter = chapters.firstOrNull { it.chapterIdx == lastRead.value?.chapterIdx } ?: chapters.firstOrNull() ?: return
        readChapter(mangaId, po, chapter)
    }

    /** Adds the comic to the user's favourites, or takes it out. */
    fun toggleFavorite(mangaId: String) {
        val po = comic.value ?: return
        val like = !favorited.value
        // The mark flips on screen before the database write finishes.
        favorited.value = like
        val uid = UserViewModel.uid
        viewModelScope.launch(Dispatchers.IO) {
            dao.saveComic(po)
            dao.setFavourite(uid, mangaId, like)
        }
    }

    /** A failed request gives an empty answer carrying the reason. */
    private suspend fun <T> request(call: ComicApi.() -> Call<BaseResp<T>>): BaseResp<T> = withContext(Dispatchers.IO) {
        // A response with no body becomes "Load failed", and a thrown exception becomes "Network
        // error", both with code -1.
        runCatching { api.call().execute().body() ?: BaseResp(-1, "Load failed") }
            .onFailure(Logger::log).getOrElse { BaseResp(-1, "Network error") }
    }

    private fun ComicData.toPo() = ComicsPo(
        mangaId, name, cover, author.orEmpty(), description.orEmpty(), sketch.orEmpty(), category.orEmpty(), vipBook,
        authorId.orEmpty(), avatar.orEmpty(), createTime, updateTime,
    )

    companion object {
        /** The default actions and tab decorations of screens that give none of their own. */
        val TitleClick: () -> Unit = {}
        val ReadClick: () -> Unit = {}
        val tabIndicator: @Composable (List<TabPosition>) -> Unit = {}
        val tabDivider: @Composable () -> Unit = {}
    }
}
