/*
 * Forwards a screen's event to EventTracker, mapping its four providers onto book and chapter
 * fields.
 */
package analytics

import app.analytics.EventTracker

/** Sends a screen's analytics event with its comic and chapter; the rest takes the tracker's defaults. */
object ScreenEventHelper {
    /**
     * mangaId goes as the book id, loadId as the book name, and mangaChapterId as the chapter
     * name.
     */
    fun logEventWithDefaults(
        eventName: String,
        chapterId: () -> Int?,
        loadId: () -> String?,
        mangaId: () -> String?,
        mangaChapterId: () -> String?,
    ) = EventTracker.logEvent(eventName, bookId = mangaId, bookName = loadId, chapterId = chapterId, chapterName = mangaChapterId)
}
