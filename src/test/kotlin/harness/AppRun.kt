/*
 * Drives the app under Robolectric as one user would, for a single test. Building an AppRun starts
 * the local backend and points the ConfigStore base URL at it through Koin. launch pushes activity
 * controllers onto a stack whose top is the current screen. follow turns the activities the app
 * started itself into further launches, and close tears everything down. Koin must already be
 * running when an AppRun is made, and close stops it.
 */
package harness

import android.app.Activity
import android.app.Application
import android.content.Intent
import app.remote.AppDatabase
import app.store.ConfigStore
import app.store.CounterKeys
import app.store.PrefsKeys
import backend.BackendServer
import org.koin.core.context.stopKoin
import org.koin.mp.KoinPlatform
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/**
 * The app as a user meets it: the backend stand-in on this machine, the app's base URL setting
 * pointed at it, and the activities the app starts, followed one after another.
 */
class AppRun {
    val app: Application = RuntimeEnvironment.getApplication()
    val server = BackendServer.start()
    /**
     * Controllers in launch order; the last one is the activity on screen.
     */
    private val stack = ArrayList<ActivityController<out Activity>>()

    init {
        KoinPlatform.getKoin().get<ConfigStore>().baseUrlItem.value = server.url
    }

    val activity: Activity get() = stack.last().get()
    val screen: Screen get() = Screen(activity)

    /** Starts an activity as the launcher or another app would, and lets it settle. */
    fun launch(intent: Intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!): Screen {
        // The intent must name a component, or the !! throws.
        val cls = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
        // As on a device, an activity that finishes in onCreate goes no further than that.
        val controller = Robolectric.buildActivity(cls, intent).create()
        // A finishing activity is still pushed, so follow can launch whatever it started and then
        // drop it.
        stack += if (controller.get().isFinishing) controller else controller.start().postCreate(null).resume().visible()
        return screen.also { it.settle() }
    }

    fun launch(cls: Class<out Activity>, extras: Intent.() -> Unit = {}) = launch(Intent(app, cls).apply(extras))

    /** Moves to the activity the app started last, if any, and drops finished ones. */
    fun follow(): Screen {
        while (true) {
            val next = shadowOf(app).nextStartedActivity ?: break
            // Another app's page, such as a share sheet or the browser, is only reported.
            if (next.component == null) { println("== Another app's page: ${next.action} ${next.dataString ?: ""}"); continue }
            launch(next)
        }
        // Pops only finished activities from the top and never the last one, so activity stays
        // readable; with A and B on the stack and B finishing, only A stays.
        while (stack.size > 1 && stack.last().get().isFinishing) stack.removeAt(stack.size - 1).destroy()
        return screen
    }

    /** Presses back on the current activity. */
    fun back(): Screen {
        @Suppress("DEPRECATION")
        activity.onBackPressed()
        screen.settle()
        return follow()
    }

    fun close() {
        // The app's key-value objects outlive the test's Application: empty them for the next test.
        for (store in listOf(PrefsKeys.fastKv(), CounterKeys.fastKv())) store.getAll().keys.toList().forEach { store.putAny(it, null) }
        // Newest first; runCatching keeps one controller's failure from stopping the rest of the
        // teardown.
        stack.reversed().forEach { runCatching { it.pause().stop().destroy() } }
        server.stop()
        KoinPlatform.getKoin().getOrNull<AppDatabase>()?.close()
        stopKoin()
    }
}
