/*
 * Defines the five home tabs as singletons, each pairing a route string with a Material icon. The
 * route strings are also the NavHost destinations, so renaming one changes navigation.
 */
package com.wnacgtag.comics.common.model

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.filled.Home
import androidx.compose.material.icons.filled.List
import androidx.compose.material.icons.filled.Person
import androidx.compose.material.icons.filled.Star
import androidx.compose.ui.graphics.vector.ImageVector

/** The home's bottom tabs, each with its NavHost route. */
sealed class NavigationItem(val route: String, val icon: ImageVector) {
    object Discover : NavigationItem("Discover", Icons.Filled.Home)
    object Genres : NavigationItem("Genres", Icons.Filled.List)
    object BookShelf : NavigationItem("BookShelf", Icons.Filled.Favorite)
    object Mine : NavigationItem("Mine", Icons.Filled.Person)
    object Premium : NavigationItem("Premium", Icons.Filled.Star)

    companion object {
        /**
         * Tabs appear in this list's order: Discover, Genres, BookShelf, Mine, Premium; the list
         * is built on first read.
         */
        val items: List<NavigationItem> by lazy { listOf(Discover, Genres, BookShelf, Mine, Premium) }
    }
}
