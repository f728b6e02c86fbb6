package app.bookshelf

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.navigation.NavBackStackEntry
import app.home.ScreenContent
import app.startup.AppDataSource
import app.store.PrefsKeys
import app.ui2.GenresScreen
import app.premium.gem.MineContent
import app.vip.PremiumScreen
import com.wnacgtag.comics.common.model.home.MZone

/** The screens of the home's bottom tabs, as the home's NavHost shows them. */
@Suppress("UNCHECKED_CAST")
object HomeDestinations {
    /** Discover: the zones from the server, with their modules. */
    val discover: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
        val zones = AppDataSource.zoneViewModel.value
        LaunchedEffect(Unit) { if (zones.homeZones.value.isEmpty()) zones.refresh("Home") }
        val hintIndex = remember { mutableIntStateOf(0) }
        ScreenContent.content(
            { zones.homeZones },
            zones::modules,
            zones::isError,
            zones::isRefreshing,
            zones::isLoadingMore,
            zones::hasMore,
            zones::refresh,
            zones::loadMore,
            HomeLambda(21) as (Any?) -> Unit,
            HomeLambda(22) as (Any?) -> Unit,
            { PrefsKeys.searchHotWordsItem.value.orEmpty() },
            { hintIndex.intValue },
            { hintIndex.intValue = it },
            HomeLambda(23) as (MZone) -> Unit,
        )
    }

    /** Genres: the categories as chips, and the comics of the one picked. */
    val genres: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { GenresScreen(AppDataSource.zoneViewModel.value) }

    /** BookShelf: the favorites, history and downloads kept on this device. */
    val bookShelf: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { BookShelfScreen() }

    /** Mine: the account, the wallet and the links to the user's pages. */
    val mine: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { MineContent() }

    /** Premium: the plans and the subscription, as the Premium page shows them without its back button. */
    val premium: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { PremiumScreen() }
}
