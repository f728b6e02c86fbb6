package app.comics.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

import com.wnacgtag.comics.common.model.ComicData

@Composable
fun ComicListContent(
    onHeaderClick: () -> Unit,
    onRefresh: () -> Unit,
    onComicClick: (ComicData) -> Unit,
    onSearchClick: () -> Unit,
    onFilterClick: (String) -> Unit,
    onSortChange: (String) -> Unit,
    onLoadMore: () -> Unit,
    onRetry: () -> Unit,
    padding: PaddingValues
) {
    // The builder is recreated only when one of the callbacks changes identity. Callers should
    // pass stable lambdas, or the list content is rebuilt on every recomposition.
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
        HistoryListBuilder(
            onHeaderClick = onHeaderClick,
            onRefresh = onRefresh,
            onRetry = onRetry,
            onSearchClick = onSearchClick,
            onLoadMore = onLoadMore,
            onComicClick = onComicClick,
            onFilterClick = onFilterClick,
            onSortChange = onSortChange
        )
    }
    // The content padding is applied inside the scrollable area, so the first and last items can
    // scroll clear of the insets.
    LazyColumn(
        contentPadding = padding,
        content = list
    )
}
