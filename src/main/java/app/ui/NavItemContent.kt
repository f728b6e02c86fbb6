/*
 * Each invoke reads currentRoute once and emits one BottomNavigationItem per entry, in list order,
 * inside the RowScope it is given. It returns Unit.
 */
package app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.BottomNavigationItem
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp
import app.functions.LazyItemContent
import com.wnacgtag.comics.common.model.NavigationItem

/** The bottom bar's tabs: the one whose route [currentRoute] gives is selected; a tap hands the tab to [onSelect]. */
class NavItemContent(
    private val items: List<*>,
    private val currentRoute: () -> Any?,
    private val onSelect: (Any?) -> Any?,
) : LazyItemContent {
    @Composable
    override fun invoke(scope: Any?, composerArg: Any?, changedArg: Any?): Any? {
        // The scope must be a RowScope, such as a BottomNavigation's content, or the cast throws.
        val row = scope as RowScope
        val current = currentRoute()
        for (item in items) {
            // Every entry must be a NavigationItem; any other type throws ClassCastException.
            item as NavigationItem
            with(row) {
                // If no route matches, no tab is selected, and items sharing the current route are
                // all selected. Unselected tabs use onSurface at 40% alpha, and labels are cut to
                // one line.
                BottomNavigationItem(
                    selected = current == item.route,
                    onClick = { onSelect(item) },
                    icon = { Icon(item.icon, null) },
                    label = { Text(item.route, fontSize = 10.sp, maxLines = 1) },
                    selectedContentColor = MaterialTheme.colors.onSurface,
                    unselectedContentColor = MaterialTheme.colors.onSurface.copy(alpha = 0.4f),
                )
            }
        }
        return Unit
    }
}
