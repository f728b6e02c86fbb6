/*
 * Models what a comic's chapter grid knows: which chapter indices were bought, and a download
 * status per chapter index, with every field empty by default.
 */
package app.chapter.ui

import com.britevo.comics.model.po.ComicsPo

/** Whether a chapter's pages are kept on the device. */
sealed interface DownloadStatus

data object NotDownloaded : DownloadStatus

data object Downloaded : DownloadStatus

/** What the chapter grid shows of a comic for the user: the comic, the chapters bought and those downloaded. */
data class ChapterStates(
    val comic: ComicsPo? = null,
    val purchased: Set<Int> = emptySet(),
    val downloads: Map<Int, DownloadStatus> = emptyMap(),
)
