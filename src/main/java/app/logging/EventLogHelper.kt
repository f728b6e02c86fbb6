/*
 * Forwards an analytics event to EventTracker, passing the book's id and name providers as given
 * and swapping each omitted optional provider for its EventDefaults counterpart.
 */
package app.logging

import app.analytics.EventDefaults
import app.analytics.EventTracker

/** Sends an analytics event with the comic's values; what is not given takes the tracker's defaults. */
object EventLogHelper {
    /**
     * Every value travels as a lambda, so it is read only when invoked, not here; a null
     * chapterId, for example, becomes EventDefaults.chapterIdProvider rather than a missing field.
     */
    fun logEventWithDefaults(
        eventName: String,
        bookId: () -> String?,
        bookName: () -> String?,
        chapterId: (() -> Int?)? = null,
        chapterName: (() -> String?)? = null,
        tabId: (() -> String?)? = null,
        tabName: (() -> String?)? = null,
        type: (() -> String?)? = null,
    ) = EventTracker.logEvent(
        eventName,
        bookId = bookId,
        bookName = bookName,
        chapterId = chapterId ?: EventDefaults.chapterIdProvider,
        chapterName = chapterName ?: EventDefaults.chapterNameProvider,
        tabId = tabId ?: EventDefaults.tabIdProvider,
        tabName = tabName ?: EventDefaults.tabNameProvider,
        type = type ?: EventDefaults.typeProvider,
    )
}
