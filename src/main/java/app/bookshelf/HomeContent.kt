/*
 * Lays out the home screen inside the scaffold padding as a top-aligned, centred column. The
 * column holds a disabled search field, a tab section and a horizontal pager, all tied to the same
 * PagerState. The tabs and the pager scroll gesture follow the loading flag.
 */
package app.bookshelf

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.bookshelf.SearchComponents.SearchField
import app.common.TextSupplier
import app.ui.applyWeight
import app.ui.screen.MiscSupplier
import app.ui.screen.PageContent
import com.toonwave.toonapp.R

/**
 * isLoading is a function, not a value, so each composition reads the current loading flag.
 * pagerState is shared by the tab section and the pager, which keeps them on the same page.
 */
class HomeContent(
    private val isLoading: () -> Boolean,
    private val recommendsState: List<Int>,
    private val pagerState: PagerState,
    private val pages: List<*>,
) : @Composable (PaddingValues) -> Unit {

    @Composable
    override fun invoke(innerPadding: PaddingValues) {
        // Applying the scaffold's inner padding to the column keeps its content clear of the app
        // bars.
        val contentPaddingModifier = Modifier.padding(innerPadding)
        Column(
            modifier = contentPaddingModifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            val hint = stringResource(R.string.discover_great_comics_tips)
            val bottomPadding = 8.dp
            // Keying remember on the hint string rebuilds the supplier only when the localised
            // text changes.
            val hintProvider = remember(hint) { TextSupplier(hint, 10) }
            // The field is disabled, so it only shows the hint. A click goes to MiscSupplier(21).
            SearchField(
                modifier = Modifier.padding(bottom = bottomPadding),
                enabled = false,
                onEmpty = hintProvider,
                onClick = MiscSupplier(21) as () -> Unit,
            )

            // The tab section is enabled only while isLoading returns false.
            TabSection(
                Modifier.padding(bottom = bottomPadding),
                !isLoading(),
                recommendsState,
                pagerState,
                null,
            )

            // User swiping is turned off during loading. Each page is rendered by PageContent from
            // the pages list with variant 3.
            HorizontalPager(
                state = pagerState,
                modifier = applyWeight(Modifier.fillMaxSize(1.0f), 1.0f),
                verticalAlignment = Alignment.Top,
                userScrollEnabled = !isLoading(),
                pageContent = PageContent(pages, 3),
            )
        }
    }
}
