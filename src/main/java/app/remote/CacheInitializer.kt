/*
 * Suspending entry point that runs the image loader's cache pre-warming with the application
 * instance.
 */
package app.remote

import app.image.AsyncImageLoader
import com.britevo.comics.MainApp

class CacheInitializer(private val app: MainApp) {
    suspend fun invoke() {
        AsyncImageLoader.preWarmingCacheSync(app)
    }
}
