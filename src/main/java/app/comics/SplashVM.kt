/*
 * Loads the splash comic, preferring a JSON copy in fast key-value storage over the server. A
 * fetched value is cached so later loads skip the network. Callers can watch dataState or check
 * loaded.
 */
package app.comics

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import app.store.PrefsKeys
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.wnacgtag.comics.common.model.ComicData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ComicDataViewModel(private val comicApi: ComicApi) : ViewModel() {

    private val storageKey = "comic_data"
    val dataState = mutableStateOf<ComicData?>(null)
    var loaded = false
    val type = object : TypeToken<ComicData>() {}

    /** Shows the cached featured comic, else asks the server for one and caches it. */
    suspend fun loadComicData() {
        val kv = PrefsKeys.fastKv()
        val cached = kv.getAll()[storageKey] as String?
        dataState.value = if (cached != null) {
            Gson().fromJson(cached, type.type)
        } else {
            // Any network or parsing failure becomes null, and null results are not cached, so the
            // next load tries the server again.
            withContext(Dispatchers.IO) { runCatching { comicApi.splashComic().execute().body()?.data }.getOrNull() }
                ?.also { kv.putAny(storageKey, Gson().toJson(it)) }
        }
        // Set even when dataState stayed null, so it means the attempt finished, not that data
        // exists.
        loaded = true
    }

}
