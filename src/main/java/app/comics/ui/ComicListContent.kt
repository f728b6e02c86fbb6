/*
 * Builds the comic screen's lazy column. It hands the caller's eight callbacks to
 * HistoryListBuilder, whose result becomes the column's content, and applies the caller's padding
 * around that content.
 */
package app.comics.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

import com.wnacgtag.comics.common.model.ComicData

@Composable
fun ComicListContent(
    onHeaderClick: () -> Boolean,
    onRefresh: () -> List<ComicData>?,
    onComicClick: (ComicData) -> Unit,
    onSearchClick: () -> Unit,
    onFilterClick: (String) -> Unit,
    onSortChange: (String) -> Unit,
    onLoadMore: () -> List<String>,
    onRetry: () -> List<ComicData>,
    padding: PaddingValues
) {
    // The builder is keyed on every callback, so a new lambda instance for any one of them
    // rebuilds it. Callers passing fresh lambdas on each recomposition therefore get a new builder
    // each time.
    val list = remember(
        onHeaderClick,
        onRefresh,
        onComicClick,
        onSearchClick,
        onFilterClick,
        onSortChange,
        onLoadMore,
        onRetry
    ) {
        // Each callback goes to the builder parameter named beside it, which is not always the
        // parameter with the matching name.
        HistoryListBuilder(
            showEmpty = onHeaderClick,
            comics = onRefresh,
            histories = onRetry,
            onClearAll = onSearchClick,
            query = onLoadMore,
            onItemClick = onComicClick,
            onSearch = onFilterClick,
            onRemove = onSortChange
        )
    }
    LazyColumn(
        contentPadding = padding,
        content = list
    )
}
