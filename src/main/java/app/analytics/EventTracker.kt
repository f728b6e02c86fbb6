/*
 * Gives callers a fire-and-forget way to log analytics events. logEvent launches a coroutine on
 * Dispatchers.Default and passes a new EventTask the caller's providers plus shared providers for
 * the prefix, version, device ids, GMS state and time; that task builds and sends the event.
 * Providers run inside the coroutine, not at the call site, so they see state as of when the task
 * runs.
 */
package app.analytics

import app.keys.KeyUtils
import app.tasks.TaskRunner
import app.util.BundleBuilder
import org.koin.java.KoinJavaComponent
import com.google.firebase.analytics.FirebaseAnalytics
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

@Suppress("UNCHECKED_CAST")
object EventTracker : CoroutineScope {

    // Stored entry for the build flavor
    val buildFlavorKey: Lazy<String> = KoinJavaComponent.inject(String::class.java, KeyUtils.key("buildFlavor"))

    /**
     * Created on first access, and the value from TaskRunner is cast here. A ClassCastException
     * from that cast is raised inside EventTask's try, so the event is dropped.
     */
    val analytics: Lazy<FirebaseAnalytics> = lazy { TaskRunner(17)() as FirebaseAnalytics }

    /**
     * The context holds no Job, so launched events have no parent that could cancel them together.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Default

    // The providers every event takes: the flavor prefix, the version, the device ids, the GMS
    // state and the time.
    private val prefix = TaskRunner(8) as () -> String?
    private val vC = TaskRunner(11) as () -> String?
    private val vN = TaskRunner(12) as () -> String?
    private val gaIDProvider = TaskRunner(18) as () -> String?
    private val drmIdProvider = TaskRunner(14) as () -> String?
    private val gmsStateProvider = TaskRunner(15) as () -> String?
    private val dateProvider = TaskRunner(16) as () -> String?

    fun logEvent(
        eventName: String,
        userId: () -> String? = EventDefaults.userIdProvider,
        bookId: () -> String? = EventDefaults.bookIdProvider,
        bookName: () -> String? = EventDefaults.bookNameProvider,
        chapterId: () -> Int? = EventDefaults.chapterIdProvider,
        chapterName: () -> String? = EventDefaults.chapterNameProvider,
        tabId: () -> String? = EventDefaults.tabIdProvider,
        tabName: () -> String? = EventDefaults.tabNameProvider,
        taskId: () -> String? = EventDefaults.taskIdProvider,
        taskName: () -> String? = EventDefaults.taskNameProvider,
        genres: () -> List<Any>? = EventDefaults.genresProvider,
        type: () -> String? = EventDefaults.typeProvider,
        title: () -> String? = EventDefaults.titleProvider,
        signDay: () -> String? = EventDefaults.signDayProvider,
        pkName: () -> String? = EventDefaults.pkNameProvider,
        builder: (BundleBuilder.() -> Unit)? = null
    ) {
        // launch returns at once, and the caller never learns whether the event was sent. Fields
        // the caller leaves out fall back to the EventDefaults providers.
        launch {
            // Copying into locals fixes the references the task gets. It also widens genres from
            // List<Any> to the List<Any?> type that EventTask expects.
            val prefixProvider: () -> String? = prefix
            val eventName: String = eventName
            val user: () -> String? = userId
            val book: () -> String? = bookId
            val bookName: () -> String? = bookName
            val chapterId: () -> Int? = chapterId
            val chapterName: () -> String? = chapterName
            val tabId: () -> String? = tabId
            val tabName: () -> String? = tabName
            val taskId: () -> String? = taskId
            val taskName: () -> String? = taskName
            val genres: () -> List<Any?>? = genres
            val type: () -> String? = type
            val titleVal: () -> String? = title
            val signDayVal: () -> String? = signDay
            val pkName: () -> String? = pkName
            val vCode: () -> String? = vC
            val vName: () -> String? = vN
            val gaid: () -> String? = gaIDProvider
            val drmId: () -> String? = drmIdProvider
            val gmsState: () -> String? = gmsStateProvider
            val timestamp: () -> String? = dateProvider
            // The task runs synchronously inside this coroutine, so each logEvent call produces
            // exactly one run.
            EventTask(
                this,
                prefixProvider,
                eventName,
                user,
                book,
                bookName,
                chapterId,
                chapterName,
                tabId,
                tabName,
                taskId,
                taskName,
                genres,
                type,
                titleVal,
                signDayVal,
                pkName,
                vCode,
                vName,
                gaid,
                drmId,
                gmsState,
                timestamp,
                builder
            ).run()
        }
    }
}
