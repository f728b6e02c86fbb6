package app.home

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import app.invite.PromoLambda
import app.startup.DispatchLambda
import app.ui.AppSurface
import app.ui.main.MultiLambda
import com.wnacgtag.comics.common.model.NavigationItem

/**
 * The home: the tab screens in a NavHost over the bottom bar. [page] names the tab to show (any
 * case); a tab is opened as one of the bottom bar's, keeping one copy of each.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun HomeScreen(page: String?) {
    val navController = rememberNavController()
    val doNavigate: (NavHostController, String) -> Unit = remember {
        { nav, route -> nav.navigate(route, MultiLambda(1) as NavOptionsBuilder.() -> Unit) }
    }
    LaunchedEffect(page) {
        NavigationItem.items.find { it.route.equals(page, ignoreCase = true) }?.let { doNavigate(navController, it.route) }
    }
    val entry by navController.currentBackStackEntryAsState()
    Scaffold(
        bottomBar = {
            AppSurface.ContentSurface(Modifier, { entry?.destination?.route }, NavigationItem.items, DispatchLambda(5, doNavigate, navController), androidx.compose.runtime.currentComposer, 0)
        },
    ) { padding ->
        NavHost(navController, NavigationItem.Discover.route, Modifier.padding(padding), builder = PromoLambda(6) as NavGraphBuilder.() -> Unit)
    }
}
