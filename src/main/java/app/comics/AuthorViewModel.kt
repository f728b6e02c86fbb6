/*
 * Loads one author's comics through a synchronous Retrofit call on the IO dispatcher, and exposes
 * the list and any error as Compose states.
 */
package app.comics

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.britevo.comics.model.dto.AuthorReqModel
import com.wnacgtag.comics.common.model.ComicData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.mp.KoinPlatform
import u0.Logger

/** An author's page: the author's comics as the server lists them. */
class AuthorViewModel : ViewModel() {
    /** Null while loading. */
    val comics = mutableStateOf<List<ComicData>?>(null)

    /** The server's message when the list could not be loaded. */
    val error = mutableStateOf<String?>(null)

    fun load(authorId: String) {
        // Cleared first, so a retry hides the previous error while it loads.
        error.value = null
        viewModelScope.launch {
            val answer = withContext(Dispatchers.IO) {
                // Any thrown exception is logged and becomes a null answer.
                runCatching { KoinPlatform.getKoin().get<ComicApi>().authorComics(AuthorReqModel(authorId)).execute().body() }
                    .onFailure(Logger::log).getOrNull()
            }
            // On failure the list becomes empty rather than null, which ends the loading state.
            // The error falls back to "Network error" when no answer arrived at all.
            comics.value = answer?.data.orEmpty()
            if (answer?.data == null) error.value = answer?.message ?: "Network error"
        }
    }
}
