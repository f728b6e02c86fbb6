/*
 * Reading zoneViewModel.value creates the app's ZoneViewModel if needed, so the home later gets
 * the same instance this load worked on.
 */
package app.startup

import android.content.Intent
import app.comics.LoadZoneContinuation
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Started when the splash is ready: loads the home's zones, so that the home opens with them. */
class SplashLaunchAction(private val intent: Intent, private val continuation: Continuation<Unit>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        LoadZoneContinuation(AppDataSource.zoneViewModel.value, "Home").load()
    }
}
