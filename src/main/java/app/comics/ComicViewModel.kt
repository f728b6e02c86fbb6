/*
 * Keeps the bookshelf's three lists as Compose states, and reloads all of them from the database
 * for the current user after every change. The removal functions suspend: they delete on the IO
 * dispatcher and reload before returning, so the caller resumes with the lists already updated.
 */
package app.comics

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.remote.AppDatabase
import com.britevo.comics.model.po.ComicsPo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.mp.KoinPlatform

/**
 * The user's bookshelf from the local database, newest first: the favourites, the comics read
 * and the comics downloaded.
 */
class ComicViewModel : ViewModel() {
    private val dao get() = KoinPlatform.getKoin().get<AppDatabase>().comicDao

    /**
     * In order: the favourites, then the read history, then the downloaded comics, as reload fills
     * them.
     */
    @JvmField val primaryComics: MutableState<List<ComicsPo>> = mutableStateOf(emptyList())
    @JvmField val secondaryComics: MutableState<List<ComicsPo>> = mutableStateOf(emptyList())
    @JvmField val tertiaryComics: MutableState<List<ComicsPo>> = mutableStateOf(emptyList())

    /** Reads the three lists again, as the shelf shows after reading or downloading elsewhere. */
    fun load() {
        viewModelScope.launch { reload() }
    }

    suspend fun removeFromFavorites(ids: List<String>) {
        withContext(Dispatchers.IO) { dao.removeFavourites(UserViewModel.uid, ids) }
        reload()
    }

    suspend fun removeFromHistory(ids: List<String>) {
        withContext(Dispatchers.IO) { dao.removeHistory(UserViewModel.uid, ids) }
        reload()
    }

    /** Forgets the downloaded chapters of the comics and deletes their stored pages. */
    suspend fun removeDownloads(ids: List<String>) {
        withContext(Dispatchers.IO) {
            dao.removeDownloads(UserViewModel.uid, ids)
            // Also deletes each comic's page folder, using the same downloadDir that the download
            // code writes to.
            ids.forEach { ChapterDownloadViewModel.downloadDir(it).deleteRecursively() }
        }
        reload()
    }

    private suspend fun reload() {
        val uid = UserViewModel.uid
        // The three queries run together on IO, and the states are set after returning to the
        // caller's context.
        val lists = withContext(Dispatchers.IO) { Triple(dao.favourites(uid), dao.history(uid), dao.downloadedComics(uid)) }
        primaryComics.value = lists.first
        secondaryComics.value = lists.second
        tertiaryComics.value = lists.third
    }
}
