/*
 * Builds router requests for the comic detail and reader routes, puts the comic id and the options
 * into the extras, and navigates at once.
 */
package app.comic

import android.os.Bundle
import app.dispatch.AppRouter

/** Opens a comic's detail page or its reader. */
object ComicLauncher {
    fun openDetail(mangaId: String, source: String? = null) =
        AppRouter.build(DETAIL).apply { extras.putString("mangaId", mangaId); source?.let { extras.putString("source", it) } }.navigate(null)

    fun openReader(mangaId: String, chapterIdx: Int = 0, fromDetail: Boolean = false, source: String? = null) =
        AppRouter.build(READER).apply {
            extras.putString("mangaId", mangaId)
            extras.putInt("chapterIdx", chapterIdx)
            extras.putBoolean("fromDetail", fromDetail)
            // source is added only when it is given, so otherwise the target finds no source key.
            source?.let { extras.putString("source", it) }
        }.navigate(null)

    const val DETAIL = "/pages/comic/detail"
    const val READER = "/pages/comic/reader"
}
