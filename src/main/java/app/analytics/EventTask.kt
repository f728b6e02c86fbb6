/*
 * Builds one analytics event from provider lambdas and logs it through EventTracker's shared
 * FirebaseAnalytics. EventTracker.logEvent creates one instance per call inside a coroutine and
 * calls run at once. run reads each provider a single time, in a fixed order, and puts the results
 * into a fresh BundleBuilder. It then lets the optional builder lambda work on that bundle and
 * logs it under the prefixed event name. No state is kept between runs, and any exception ends the
 * event silently.
 */
package app.analytics

import app.json.JsonUtils
import app.util.BundleBuilder
import kotlinx.coroutines.CoroutineScope

internal class EventTask(
    private val scope: CoroutineScope,
    private val prefixProvider: () -> String?,
    private val eventName: String,
    private val userIdProvider: () -> String?,
    private val bookIdProvider: () -> String?,
    private val bookNameProvider: () -> String?,
    private val chapterIdProvider: () -> Int?,
    private val chapterNameProvider: () -> String?,
    private val tabIdProvider: () -> String?,
    private val tabNameProvider: () -> String?,
    private val taskIdProvider: () -> String?,
    private val taskNameProvider: () -> String?,
    private val genresProvider: () -> List<Any?>?,
    private val typeProvider: () -> String?,
    private val titleProvider: () -> String?,
    private val signDayProvider: () -> String?,
    private val pkNameProvider: () -> String?,
    private val vCodeProvider: () -> String?,
    private val vNameProvider: () -> String?,
    private val gaidProvider: () -> String?,
    private val drmIdProvider: () -> String?,
    private val gmsStateProvider: () -> String?,
    private val timestampProvider: () -> String?,
    private val builder: (BundleBuilder.() -> Unit)?
) {

    // Failures while building or sending the event are ignored
    fun run() {
        try {
            // Reading analytics.value first creates the FirebaseAnalytics instance on the first
            // event. If that creation throws, the outer catch drops the event before any provider
            // has been called.
            val analytics = EventTracker.analytics.value

            val safePrefixProvider = prefixProvider
            val safeEventName = eventName

            val prefix = safePrefixProvider()
            // For example, a prefix of "dev_" and an event name of "open" are logged as
            // "dev_open".
            val resolvedEventName = prefix + safeEventName

            val bundleBuilder = BundleBuilder()

            // Each block calls its provider exactly once, on the coroutine's thread. A provider
            // that blocks or is slow therefore delays the whole event, and one that throws drops
            // it.
            run {
                val userIdProvider = this.userIdProvider
                val userId = userIdProvider()
                // userId is the only key that is always written: a null id is stored as an empty
                // string, so every event carries the key.
                bundleBuilder.put("userId", userId ?: "")
            }

            run {
                val bookIdProvider = this.bookIdProvider
                val bookId = bookIdProvider()
                if (bookId != null) {
                    // Every field from here on is optional: a null result leaves its key out of
                    // the bundle rather than writing an empty value.
                    bundleBuilder.put("bookId", bookId)
                }
            }

            run {
                val bookNameProvider = this.bookNameProvider
                val bookName = bookNameProvider()
                if (bookName != null) {
                    bundleBuilder.put("bookName", bookName)
                }
            }

            run {
                val chapterIdProvider = this.chapterIdProvider
                val chapterId = chapterIdProvider()
                if (chapterId != null) {
                    // The chapter id goes into the bundle as decimal text, so 42 is stored as the
                    // string "42", not as a number.
                    val chapterIdString = chapterId.toString()
                    bundleBuilder.put("chapterId", chapterIdString)
                }
            }

            run {
                val chapterNameProvider = this.chapterNameProvider
                val chapterName = chapterNameProvider()
                if (chapterName != null) {
                    bundleBuilder.put("chapterName", chapterName)
                }
            }

            run {
                val tabIdProvider = this.tabIdProvider
                val tabId = tabIdProvider()
                if (tabId != null) {
                    bundleBuilder.put("tabId", tabId)
                }
            }

            run {
                val tabNameProvider = this.tabNameProvider
                val tabName = tabNameProvider()
                if (tabName != null) {
                    bundleBuilder.put("tabName", tabName)
                }
            }

            run {
                val taskIdProvider = this.taskIdProvider
                val taskId = taskIdProvider()
                if (taskId != null) {
                    bundleBuilder.put("taskId", taskId)
                }
            }

            run {
                val taskNameProvider = this.taskNameProvider
                val taskName = taskNameProvider()
                if (taskName != null) {
                    bundleBuilder.put("taskName", taskName)
                }
            }

            run {
                val genresProvider = this.genresProvider
                val genres = genresProvider()
                if (genres != null) {
                    // The whole list is passed through JsonUtils.toJson, and that single result is
                    // stored under "genres" instead of one entry per element.
                    val genresJson = JsonUtils.toJson(genres)
                    bundleBuilder.put("genres", genresJson)
                }
            }

            run {
                val typeProvider = this.typeProvider
                val type = typeProvider()
                if (type != null) {
                    bundleBuilder.put("type", type)
                }
            }

            run {
                val titleProvider = this.titleProvider
                val title = titleProvider()
                if (title != null) {
                    bundleBuilder.put("title", title)
                }
            }

            run {
                val signDayProvider = this.signDayProvider
                val signDay = signDayProvider()
                if (signDay != null) {
                    bundleBuilder.put("signDay", signDay)
                }
            }

            run {
                val pkNameProvider = this.pkNameProvider
                val pkName = pkNameProvider()
                if (pkName != null) {
                    bundleBuilder.put("pkName", pkName)
                }
            }

            // vCode through timestamp come from EventTracker's shared providers, not from the
            // caller, so they are read fresh for every event.
            run {
                val vCodeProvider = this.vCodeProvider
                val vCode = vCodeProvider()
                if (vCode != null) {
                    bundleBuilder.put("vCode", vCode)
                }
            }

            run {
                val vNameProvider = this.vNameProvider
                val vName = vNameProvider()
                if (vName != null) {
                    bundleBuilder.put("vName", vName)
                }
            }

            run {
                val gaidProvider = this.gaidProvider
                val gaid = gaidProvider()
                if (gaid != null) {
                    bundleBuilder.put("gaid", gaid)
                }
            }

            run {
                val drmIdProvider = this.drmIdProvider
                val drmId = drmIdProvider()
                if (drmId != null) {
                    bundleBuilder.put("drmId", drmId)
                }
            }

            run {
                val gmsStateProvider = this.gmsStateProvider
                val gmsState = gmsStateProvider()
                if (gmsState != null) {
                    bundleBuilder.put("gmsState", gmsState)
                }
            }

            run {
                val timestampProvider = this.timestampProvider
                val timestamp = timestampProvider()
                if (timestamp != null) {
                    bundleBuilder.put("timestamp", timestamp)
                }
            }

            // builder runs only after all the standard keys are in place. A throw from builder or
            // from logEvent skips the send and is swallowed here, before it reaches the outer
            // catch.
            try {
                builder?.invoke(bundleBuilder)
                // The bundle is read only after builder has returned, so any entries builder added
                // are included in what gets logged.
                val finalBundle = bundleBuilder.bundle
                analytics.logEvent(resolvedEventName, finalBundle)
            } catch (e: Throwable) {
            }
        } catch (e: Throwable) {
        }
    }
}
