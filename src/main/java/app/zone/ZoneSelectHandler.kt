/*
 * Acts as a plain (ComicData) -> Unit, so a list can take it as its click callback; the selection
 * flag is read at tap time, so toggling it changes every later tap.
 */
package app.zone

import androidx.compose.runtime.MutableState
import app.comic.ComicLauncher
import app.comics.UserViewModel
import app.dispatch.AppRouter
import app.remote.AppDatabase
import com.wnacgtag.comics.common.model.ComicData
import org.koin.mp.KoinPlatform

/**
 * A tap on a bookshelf comic. In selection mode it checks or unchecks the comic through [onSelect];
 * otherwise it opens it as its tab does: a favourite (kind 1) on its detail page, a read one
 * (kind 2) in the reader where the user left off, a downloaded one (kind 3) on its chapter page.
 */
class ZoneSelectHandler(
    private val isSelecting: MutableState<Boolean>,
    private val onSelect: (ComicData) -> Unit,
    private val kind: Int,
) : (ComicData) -> Unit {
    override fun invoke(comic: ComicData) {
        // Returning here means a comic tapped in selection mode never navigates.
        if (isSelecting.value) return onSelect(comic)
        when (kind) {
            1 -> ComicLauncher.openDetail(comic.mangaId)
            2 -> {
                val last = KoinPlatform.getKoin().get<AppDatabase>().comicDao.lastRead(UserViewModel.uid, comic.mangaId)
                // No record or a negative index opens chapter 0: a chapterIdx of -1 becomes 0.
                ComicLauncher.openReader(comic.mangaId, last?.chapterIdx?.coerceAtLeast(0) ?: 0)
            }
            else -> AppRouter.build(DOWNLOAD).apply {
                extras.putString("mangaId", comic.mangaId)
                extras.putString("title", comic.name)
            }.navigate(null)
        }
    }

    companion object {
        const val DOWNLOAD = "/pages/comic/download"
    }
}
