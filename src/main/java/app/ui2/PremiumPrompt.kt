/*
 * Shows a pull-to-refresh screen: a full-size LazyColumn whose items come from LazyListContent,
 * with a refresh indicator over its top. The class only stores callbacks and state; invoke derives
 * the list padding from the incoming padding and passes every click, long-click and change
 * callback on to LazyListContent. Whether the indicator spins is read from isRefreshingProvider on
 * each call to invoke.
 */
package app.ui2

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.MaterialTheme
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.PullRefreshState
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.manga.ui.LazyListContent
import app.ui.layout.ListPaddingHelper
import app.ui.lazy.LazyItemContent

@OptIn(ExperimentalMaterialApi::class)
class PremiumPrompt(
    private val refreshState: PullRefreshState,
    private val onPrimaryClick: () -> Unit,
    private val onPrimaryLongClick: () -> Unit,
    private val onPrimaryChange: (Boolean) -> Unit,
    private val onSecondaryClick: () -> Unit,
    private val onSecondaryLongClick: () -> Unit,
    private val onSecondaryChange: (Boolean) -> Unit,
    private val onTertiaryClick: () -> Unit,
    private val onTertiaryLongClick: () -> Unit,
    private val onTertiaryChange: (Boolean) -> Unit,
    private val onQuaternaryClick: () -> Unit,
    private val onQuaternaryLongClick: () -> Unit,
    private val onQuaternaryChange: (Boolean) -> Unit,
    private val onQuinaryClick: () -> Unit,
    private val onQuinaryChange: (Boolean) -> Unit,
    private val isRefreshingProvider: () -> Boolean,
) : LazyItemContent<PaddingValues> {

    @Composable
    override fun invoke(
        padding: PaddingValues
    ) {
        // The incoming padding goes through ListPaddingHelper.adjustPadding with three null
        // arguments and a 16.dp lambda, and the result becomes the list's content padding.
        val mod =
            ListPaddingHelper.adjustPadding(padding, null, null, null) { 16.dp }

        // Because pullRefresh sits on the Box, drag gestures from the list inside reach
        // refreshState, and since the Box draws its children in order, the indicator declared
        // after the list appears on top of it.
        Box(
            modifier = Modifier.pullRefresh(refreshState),
            contentAlignment = Alignment.TopStart
        ) {
            LazyColumn(
                modifier = Modifier.fillMaxSize(),
                contentPadding = mod,
                content = LazyListContent(
                    onQuinaryClick,
                    onPrimaryClick,
                    onPrimaryLongClick,
                    onPrimaryChange,
                    onSecondaryClick,
                    onSecondaryLongClick,
                    onSecondaryChange,
                    onTertiaryClick,
                    onTertiaryLongClick,
                    onTertiaryChange,
                    onQuaternaryClick,
                    onQuaternaryLongClick,
                    onQuaternaryChange,
                    onQuinaryChange
                )
            )
            // Modifier.align overrides the Box's TopStart alignment, so the indicator is centred
            // horizontally.
            PullRefreshIndicator(
                isRefreshingProvider(),
                refreshState,
                Modifier.align(Alignment.TopCenter),
                contentColor = MaterialTheme.colors.e(),
            )
        }
    }

}
