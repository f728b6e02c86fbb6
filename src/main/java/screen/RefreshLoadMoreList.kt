/*
 * Lays out a paged list screen: a pull-refresh box around a lazy column that holds a header, the
 * caller's items and an optional progress row. A derived end-of-list flag drives onLoadMore. State
 * comes in as lambdas, read during composition or in the effect, so each pass sees current values.
 * The zone helper feeds a module list to the home content builder.
 */
package screen

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.chapter.ui.HomeContentLambda

/**
 * A pull-to-refresh list that asks for more once its last item shows, while there is more and no
 * error stands alone on screen.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun RefreshLoadMoreList(
    listState: LazyListState,
    isEmpty: () -> Boolean,
    showError: () -> Boolean,
    isRefreshing: () -> Boolean,
    isLoadingMore: () -> Boolean,
    hasMore: () -> Boolean,
    onRefresh: () -> Unit,
    onLoadMore: () -> Unit,
    header: @Composable () -> Unit,
    content: LazyListScope.() -> Unit,
) {
    val refreshState = rememberPullRefreshState(isRefreshing(), onRefresh)
    // derivedStateOf makes scrolling recompose this only when the end flag flips, not on every
    // frame.
    val atEnd by remember {
        derivedStateOf {
            val last = listState.layoutInfo.visibleItemsInfo.lastOrNull()
            // totalItemsCount includes the header and any progress row. With 20 items the flag
            // turns true once index 19 is visible, and an empty layout gives false.
            last != null && last.index >= listState.layoutInfo.totalItemsCount - 1
        }
    }
    // The effect restarts only when atEnd changes. If the end stays visible after a page arrives,
    // no further request is made until the list scrolls away and back.
    LaunchedEffect(atEnd) {
        if (atEnd && hasMore() && !isEmpty() && !showError() && !isLoadingMore()) onLoadMore()
    }
    Box(Modifier.fillMaxSize().pullRefresh(refreshState)) {
        LazyColumn(Modifier.fillMaxSize(), state = listState) {
            item { header() }
            content()
            // An empty list that is refreshing also gets the row, so progress still shows when
            // there are no items.
            if (isLoadingMore() || (isEmpty() && isRefreshing())) {
                item { Progress() }
            }
        }
    }
}

/** The refresh indicator under the top bar while the list reloads. */
@Composable
fun RefreshHeader(innerPadding: PaddingValues, isRefreshing: () -> Boolean) {
    if (isRefreshing()) {
        Box(Modifier.padding(top = innerPadding.calculateTopPadding())) { Progress() }
    }
}

@Composable
internal fun Progress() {
    Box(Modifier.fillMaxWidth().padding(16.dp), contentAlignment = Alignment.Center) {
        CircularProgressIndicator(Modifier.size(24.dp))
    }
}

/** A zone's modules as list items: the retry item after a failed load, else banner, quick links and styled modules. */
fun LazyListScope.zoneModuleItems(
    zoneId: String,
    innerPadding: PaddingValues,
    modules: List<*>,
    isError: Boolean,
    onRefresh: () -> Unit,
    onClickMore: ((Any?) -> Unit)?,
    onClickComic: (Any?) -> Unit,
) {
    // The flag and the modules go into new states on each call, and a null onClickMore becomes a
    // no-op.
    HomeContentLambda(mutableStateOf(isError), onRefresh, mutableStateOf(modules), onClickMore ?: {}, innerPadding, zoneId, onClickComic)(this)
}
