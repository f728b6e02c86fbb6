/*
 * Keeps the search screen's state. search trims the keyword, puts it first in the history kept in
 * PrefsKeys, then fetches hits on IO and shows the server's highlighted name where there is one.
 * loadHot refreshes the hot comics and stores the hot words. History and hot words are read from
 * PrefsKeys on each access.
 */
package app.comics

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.store.PrefsKeys
import com.britevo.comics.model.dto.SearchReqModel
import com.wnacgtag.comics.common.model.ComicData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.mp.KoinPlatform

/** The search screen's state: the query, its results, the saved history and what is hot. */
class SearchViewModel : ViewModel() {
    private val api get() = KoinPlatform.getKoin().get<SearchApi>()

    val query = mutableStateOf("")

    /** Null until a search is made; then the comics found, with the matched words marked. */
    val results = mutableStateOf<List<ComicData>?>(null)
    val hotComics = mutableStateOf<List<ComicData>>(emptyList())

    /** The keywords searched, newest first. */
    val histories: List<String> get() = PrefsKeys.searchHistoryItem.value.orEmpty()
    val hotWords: List<String> get() = PrefsKeys.searchHotWordsItem.value.orEmpty()

    /** Fetches the hot comics and keeps the hot words; the saved words stay when the server fails. */
    fun loadHot() {
        viewModelScope.launch {
            // Exceptions, a missing body and missing data all give null and end the coroutine
            // before anything is written.
            val hot = withContext(Dispatchers.IO) { runCatching { api.hot().execute().body()?.data }.getOrNull() } ?: return@launch
            hotComics.value = hot.comics
            PrefsKeys.searchHotWordsItem.value = hot.words
        }
    }

    /** Searches [keyword], shows it in the field and puts it first in the history. */
    fun search(keyword: String) {
        val word = keyword.trim()
        // A blank keyword does nothing, leaving query and results as they were.
        if (word.isEmpty()) return
        query.value = word
        // Example: history [b, a, c] and a search for "a" store [a, b, c], so no word appears
        // twice.
        PrefsKeys.searchHistoryItem.value = listOf(word) + histories.filter { it != word }
        viewModelScope.launch {
            // A failed search gives an empty list, not null, so the screen shows no hits instead
            // of the history.
            val hits = withContext(Dispatchers.IO) { runCatching { api.search(SearchReqModel(word)).execute().body()?.data }.getOrNull() }
            // A title that matched is shown as the server's snippet, with the matched words marked.
            results.value = hits.orEmpty().map { hit ->
                val title = hit.highlights.firstOrNull { it.field == "name" }?.snippet
                if (title == null) hit.document else hit.document.copy(name = title)
            }
        }
    }

    fun removeHistory(keyword: String) {
        PrefsKeys.searchHistoryItem.value = histories - keyword
    }

    fun clearHistory() {
        // Stored as null rather than empty; histories reads it back as an empty list.
        PrefsKeys.searchHistoryItem.value = null
    }

    /** Empties the field and leaves the results, back to the history and hot comics. */
    fun clear() {
        query.value = ""
        results.value = null
    }
}
