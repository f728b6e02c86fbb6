/*
 * Builds the bookshelf screen from a scaffold and a scrollable tab row kept in step with a pager.
 * ScreenContent picks a background by system theme and passes the callbacks, tab list, pages and
 * pager state into the three scaffold slots for the app bar, floating actions and main content.
 * TabSection reads pagerState.currentPage on each recomposition to highlight one tab. On click,
 * each tab hands its own index, the pager state and a remembered scope to ScrollToPageAction.
 */
package app.bookshelf

import components.ScreenScaffold
import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ScrollableTabRow
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.toonwave.toonapp.R
import kotlinx.coroutines.CoroutineScope
import app.ui.ClockInThemeBrushes
import app.comics.ComicDetailViewModel

/**
 * Holds no state of its own; it only routes its arguments into ScreenScaffold.surface, so any
 * state lives in pagerState and in the callers' lambdas.
 */
@Composable
fun ScreenContent(
    onBack: () -> Boolean,
    tabs: List<Int>,
    pages: List<*>,
    pagerState: PagerState,
    onSearch: () -> Unit,
    onRefresh: () -> Unit,
    onUnlock: () -> Unit,
    onRetry: () -> Unit
) {
    ScreenScaffold.surface(
        color = if (isSystemInDarkTheme()) {
            Color(0xFF161616)
        } else {
            ClockInThemeBrushes.brush("cl_screen_bg")
        },
        content1 = {
            AppbarContent(
                onSearch = onSearch,
                onBack = onBack
            )
        },
        content2 = {
            FabContent(
                onBack = onBack,
                onRefresh = onRefresh,
                onRetry = onRetry,
                onUnlock = onUnlock
            )
        },
        content3 = {
            HomeContent(
                isLoading = onBack,
                recommendsState = tabs,
                pagerState = pagerState,
                pages = pages
            )
        }
    )
}

@Composable
fun TabSection(
    modifier: Modifier,
    interactive: Boolean,
    tabs: List<Int>,
    pagerState: PagerState,
    scope: CoroutineScope?
) {
    // Tab clicks scroll the pager through a scope remembered here, not the one passed in
    val coroutineScope = rememberCoroutineScope()
    // selectedTabIndex follows pagerState.currentPage, so swiping the pager moves the selection as
    // well; indicator and divider come from ComicDetailViewModel.
    ScrollableTabRow(
        selectedTabIndex = pagerState.currentPage,
        modifier = modifier,
        backgroundColor = Color.Transparent,
        edgePadding = 16.dp,
        indicator = ComicDetailViewModel.tabIndicator,
        divider = ComicDetailViewModel.tabDivider
    ) {
        // Each entry is an Int string resource id, and its list position is the page index it
        // stands for, e.g. the third entry (i = 2) is selected when currentPage is 2 and passes 2
        // on click.
        tabs.forEachIndexed { i, value ->
            val selected = pagerState.currentPage == i
            // Text color animates between full primary and primary at 70% alpha, so selection
            // changes fade instead of snapping.
            val color by animateColorAsState(
                if (selected) {
                    MaterialTheme.colors.primary
                } else {
                    MaterialTheme.colors.primary.copy(alpha = 0.7f)
                }, label = ""
            )
            // The underline fades to alpha 0 instead of leaving composition, which lets it animate
            // in both directions.
            val line by animateColorAsState(
                if (selected) {
                    MaterialTheme.colors.onSurface
                } else {
                    MaterialTheme.colors.onSurface.copy(alpha = 0f)
                }, label = ""
            )
            // IntrinsicSize.Max sizes the box to the row's content width, and the row's full width
            // and the underline's 30% width are measured against that.
            Box(modifier = Modifier.width(IntrinsicSize.Max), contentAlignment = Alignment.Center) {
                // Declared before the Row, so it is drawn beneath it; 4dp high and 30% of the tab
                // width, centred on the bottom edge.
                Spacer(
                    Modifier
                        .align(alignment = Alignment.BottomCenter)
                        .height(4.dp)
                        .fillMaxWidth(0.3f)
                        .clip(shape = RoundedCornerShape(percent = 50))
                        .background(color = line)
                )
                // clip comes before clickable so the ripple stays inside the pill shape, and
                // padding comes after so the 16dp side margins are part of the click area.
                Row(
                    modifier = Modifier
                        .height(36.dp)
                        .fillMaxWidth(1f)
                        .clip(shape = RoundedCornerShape(percent = 50))
                        .clickable(
                            onClick = ScrollToPageAction(interactive, coroutineScope, pagerState, i)
                        )
                        .padding(horizontal = 16.dp),
                    horizontalArrangement = Arrangement.spacedBy(4.dp),
                    verticalAlignment = Alignment.CenterVertically,
                    content = {
                        if (i == 0) {
                            // Only the first tab (i == 0) gets this leading icon, tinted onSurface
                            // whether or not it is selected.
                            Icon(
                                painter = painterResource(R.drawable.ic_bookshelf_tips),
                                contentDescription = null,
                                modifier = Modifier.size(24.dp),
                                tint = MaterialTheme.colors.onSurface
                            )
                        }
                        Text(
                            text = stringResource(value),
                            color = color,
                            fontSize = 14.sp,
                            fontFamily = FontFamily.Default,
                            textAlign = TextAlign.Center
                        )
                    }
                )
            }
        }
    }
}
