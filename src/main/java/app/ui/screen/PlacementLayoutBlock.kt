/*
 * Places the measured content, app bar and floating bar in that order, so the bars draw above the
 * content.
 */
package app.ui.screen

import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints

class PlacementLayoutBlock(
    val useInsetContent: Boolean,
    val appBarHeight: Int,
    val contentPlaceable: Placeable,
    val appBarPlaceable: Placeable?,
    val floatingPlaceable: Placeable?,
    val constraints: Constraints
) : (Placeable.PlacementScope) -> Unit {

    override fun invoke(placementScope: Placeable.PlacementScope) {
        val top = if (useInsetContent) {
            0
        } else {
            // Without insets the content starts below the app bar; with them it starts at 0, under
            // the bar.
            appBarHeight
        }
        placementScope.run { contentPlaceable.place(0, top) }
        appBarPlaceable?.let { placeable ->
            placementScope.run { placeable.place(0, 0, 0f) }
        }
        // The floating bar is bottom-aligned: with maxHeight 800 and a 56 px bar it sits at y 744.
        floatingPlaceable?.let { placeable ->
            placementScope.run { placeable.place(0, constraints.maxHeight - placeable.height, 0f) }
        }
    }
}
