/*
 * Implementations may suspend, so init must be called from a coroutine.
 */
package app.startup

import com.britevo.comics.MainApp

/** One step of the app's start; MainApp runs the lists of TaskRunner(24) and TaskRunner(23) in order. */
interface AppInitializer {
    suspend fun init(app: MainApp)
}
