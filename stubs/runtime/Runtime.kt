// Compile-only stand-ins, merged into app.settings.core.ValueHolder, for Firebase Crashlytics' crash
// handling and I/O helpers and kotlin-reflect's class-data finder; no job runs through them.
package runtime

import deserialization.SettingsProvider
import java.io.Closeable
import java.io.IOException
import java.io.InputStream
import java.util.concurrent.Callable
import java.util.concurrent.ExecutorService
import java.util.concurrent.Future

class ClassDataLookup

class CrashController(val worker: ExecutorService)

class CrashHandlingCallable(controller: CrashController, timestamp: Long, throwable: Throwable?, thread: Thread,
        settingsProvider: SettingsProvider?) : Callable<Any?> {
    override fun call(): Any? = null
}

object TaskAwaiter {
    fun await(task: Future<*>): Any? = task.get()
}

object IoUtils {
    fun readToString(stream: InputStream): String = stream.readBytes().decodeToString()

    fun closeQuietly(closeable: Closeable?, message: String) {
        try {
            closeable?.close()
        } catch (e: IOException) {
        }
    }
}
