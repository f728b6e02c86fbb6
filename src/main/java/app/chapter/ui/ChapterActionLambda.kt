/*
 * A single function object serves three chapter actions chosen by mode: mode 0 handles a tap on a
 * chapter, mode 1 updates which chapters may be selected, and any other mode returns the chapter's
 * icon resource. Modes 0 and 1 change the caller's collection in place and return Unit, so their
 * result is seen through that shared collection.
 */
package app.chapter.ui

import androidx.compose.runtime.snapshots.SnapshotStateList
import com.britevo.comics.model.po.ChapterPo
import com.britevo.comics.model.po.ComicsPo
import com.britevo.comics.model.po.utils.getIconRes
import icons.ToastIcon
import java.util.HashSet

class ChapterActionLambda private constructor(
    @JvmField val mode: Int,
    @JvmField val unlocked: Boolean,
    @JvmField val subject: Any?,
    @JvmField val chapter: ChapterPo,
    @JvmField val selectedChapters: Collection<Int>,
) : () -> Any? {

    constructor(
        chapter: ChapterPo,
        comics: ComicsPo?,
        unlocked: Boolean,
        selectedChapters: List<Int>,
    ) : this(2, unlocked, comics, chapter, selectedChapters)

    /**
     * The caller supplies the mode. Only 0 and 1 take the download-status branches; any other
     * value reaches the icon branch, which casts subject to ComicsPo?.
     */
    constructor(
        unlocked: Boolean,
        downloadStatus: DownloadStatus?,
        selectedChapters: Collection<Int>,
        chapter: ChapterPo,
        mode: Int,
    ) : this(mode, unlocked, downloadStatus, chapter, selectedChapters)

    override fun invoke(): Any? =
        when (mode) {
            0 -> {
                if (!unlocked) {
                    app.toast.Toaster.show(
                        toast.ToastConfig().
                            apply {
                                icon = ToastIcon(11)
                                duration = 3000
                                message = "Unlock chapter first."
                            }
                    )
                } else if ((subject as DownloadStatus?) == Downloaded) {
                    app.toast.Toaster.show(
                        toast.ToastConfig().
                            apply {
                                icon = ToastIcon(11)
                                duration = 3000
                                message = "Download success."
                            }
                    )
                } else {
                    val chapterIdx = chapter.chapterIdx
                    // Mode 0 needs a SnapshotStateList here or the cast throws, and the toggle
                    // mutates that caller-owned list directly.
                    val selected = selectedChapters as SnapshotStateList<Int>
                    // Toggle the chapter's selection
                    if (selected.contains(chapterIdx)) {
                        selected.remove(chapter.chapterIdx)
                    } else {
                        selected.add(chapter.chapterIdx)
                    }
                }
                Unit
            }
            1 -> {
                val selectable = selectedChapters as HashSet<Int>
                if (unlocked) {
                    val status = subject as DownloadStatus?
                    if (status == null || status == NotDownloaded) {
                        selectable.add(chapter.chapterIdx)
                    } else {
                        selectable.remove(chapter.chapterIdx)
                    }
                } else {
                    selectable.remove(chapter.chapterIdx)
                }
                Unit
            }
            else -> {
                val comics = subject as ComicsPo?
                val vipBook = comics != null && comics.vipBook
                val chapterIdx = chapter.chapterIdx
                val selected = (selectedChapters as List<Int>).contains(chapterIdx)
                chapter.getIconRes(vipBook, unlocked, selected)
            }
        }
}
