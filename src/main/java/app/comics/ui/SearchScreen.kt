/*
 * Wires the activity's view model into the search page: a remembered top bar built by
 * SearchScaffoldContent, over ComicListContent. Both are fed lambdas rather than values, so each
 * value is read at the moment the content asks for it.
 */
package app.comics.ui

import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.comic.ComicLauncher
import com.britevo.comics.activity.SearchActivity

/**
 * The search page of [scope]: the search bar, whose blank query searches the first hot word or
 * else the keyword the page was opened with, over the results, or the history and hot comics
 * before a search.
 */
@Composable
fun SearchScreen(scope: SearchActivity) {
    val viewModel = scope.viewModel
    // Keyed on the view model, so the bar is built once and kept across recompositions; a
    // different view model rebuilds it.
    val topBar = remember(viewModel) {
        // By position: the query, the hint, the initial keyword, the hint on show, the search and
        // the clearing of the query. The hint on show needs nothing more: a blank search reads it again.
        SearchScaffoldContent(
            viewModel.query,
            { viewModel.hotWords.firstOrNull().orEmpty() },
            { scope.keyword.orEmpty() },
            {},
            viewModel::search,
            viewModel::clear,
        )
    }
    // The first lambda is true only for a non-null empty list. A null results value, as before any
    // search, therefore does not count as nothing found.
    Scaffold(topBar = { topBar() }) { padding ->
        // By position: whether a search found nothing, the comics found, opening one, clearing the
        // history, searching a keyword, removing one, the history and the hot comics.
        ComicListContent(
            { viewModel.results.value?.isEmpty() == true },
            { viewModel.results.value },
            { ComicLauncher.openDetail(it.mangaId) },
            viewModel::clearHistory,
            viewModel::search,
            viewModel::removeHistory,
            { viewModel.histories },
            { viewModel.hotComics.value },
            padding,
        )
    }
}
