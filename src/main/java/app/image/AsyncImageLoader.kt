package app.image

import android.content.Context
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.toComposeImageBitmap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.Cache
import okhttp3.OkHttpClient
import okhttp3.Request
import org.jetbrains.skia.Image
import java.io.File

/** Loads images by URL through OkHttp, decodes them with Skia and keeps the recent ones in memory. */
object AsyncImageLoader {
    private const val MAX_CACHED = 64
    private var client = OkHttpClient()
    private val memory = object : LinkedHashMap<String, ImageBitmap>(16, 0.75f, true) {
        override fun removeEldestEntry(eldest: MutableMap.MutableEntry<String, ImageBitmap>?) = size > MAX_CACHED
    }

    /**
     * Opens the disk cache under the app's cache folder and reads its journal now, so that the
     * first image does not wait for it; later loads go through it.
     */
    fun preWarmingCacheSync(context: Context) {
        val cache = Cache(File(context.cacheDir, "images"), 50L * 1024 * 1024)
        cache.initialize()
        client = client.newBuilder().cache(cache).build()
    }

    fun cached(url: String): ImageBitmap? = synchronized(memory) { memory[url] }

    /** The image at [url], or null when it cannot be fetched or decoded. */
    suspend fun load(url: String): ImageBitmap? = cached(url) ?: withContext(Dispatchers.IO) {
        runCatching {
            client.newCall(Request.Builder().url(url).build()).execute().use { response ->
                if (!response.isSuccessful) return@use null
                Image.makeFromEncoded(response.body!!.bytes()).toComposeImageBitmap()
            }
        }.getOrNull()?.also { synchronized(memory) { memory[url] = it } }
    }
}
