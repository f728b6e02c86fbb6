package app.home

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import com.wnacgtag.comics.common.model.home.MZone
import kotlinx.coroutines.CoroutineScope

/** The Discover tab: the header (zone tabs and search field) over the pager of zone pages. */
object ScreenContent {
    /**
     * [zones] gives the state of the zone list. The nine zone functions take a zone id: its
     * modules, whether its load failed, whether it refreshes or loads more, whether it has more,
     * then refresh and load more; then the banner and comic clicks. The search field's hints,
     * hint index and hint change follow, and [onZoneChanged] hears of each zone shown.
     */
    @JvmStatic
    @Composable
    fun content(
        zones: () -> MutableState<List<MZone>>,
        modules: (String) -> List<*>,
        isError: (String) -> Boolean,
        isRefreshing: (String) -> Boolean,
        isLoadingMore: (String) -> Boolean,
        hasMore: (String) -> Boolean,
        refresh: (String) -> Unit,
        loadMore: (String) -> Unit,
        onClickBanner: (Any?) -> Unit,
        onClickComic: (Any?) -> Unit,
        recommends: () -> List<String>,
        hintIndex: () -> Int,
        onHintChange: (Int) -> Unit,
        onZoneChanged: (MZone) -> Unit,
    ) {
        val zoneState = zones()
        val pagerState = rememberPagerState { zoneState.value.size }
        val bgMap = remember { mutableStateMapOf<Int, Boolean>() }
        val showBg = remember { mutableStateOf(false) }
        val context = LocalContext.current
        val dark = isSystemInDarkTheme()
        LaunchedEffect(pagerState.currentPage, zoneState.value) {
            (PageZoneSyncCoroutine(pagerState, onZoneChanged, bgMap, showBg, zoneState, null) as suspend CoroutineScope.() -> Unit).invoke(this)
        }
        LaunchedEffect(showBg.value, dark) {
            (EdgeToEdgeCoroutine(context, showBg, dark, null) as suspend CoroutineScope.() -> Unit).invoke(this)
        }
        // The header's colour fades in once the page's own background has scrolled away.
        val bgState = animateFloatAsState(if (showBg.value) 1f else 0f, label = "")
        val surface = MaterialTheme.colors.surface
        val brush = Brush.verticalGradient(listOf(Color.Black.copy(alpha = 0.4f), Color.Transparent))
        val header = DarkThemeBackground(showBg, surface.value.toLong(), bgState, brush, recommends, hintIndex, onHintChange, zoneState, pagerState)
        Scaffold(
            topBar = { (header as (Composer, Int) -> Any?)(currentComposer, 0) },
            backgroundColor = MaterialTheme.colors.background,
        ) { padding ->
            // The pager hands each function on by position, typed as its fields are.
            HomePager(
                pagerState, modules as (Any) -> Unit, isError as (String) -> Unit, isRefreshing as (String) -> Unit,
                isLoadingMore as (String) -> Unit, hasMore as (String) -> Unit, refresh, loadMore,
                onClickBanner, onClickComic, zoneState, bgMap, showBg,
            )(padding, currentComposer, 0)
        }
    }
}
