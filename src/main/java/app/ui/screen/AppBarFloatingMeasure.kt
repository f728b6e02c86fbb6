/*
 * Measures a screen made of an optional top app bar, an optional floating bar and a content slot,
 * each subcomposed under its own slot key. Both bars are measured first with the incoming
 * constraints, and their heights then decide how content is measured: either with the full
 * constraints plus both heights passed in as Dp, or with the height bound reduced by the app bar.
 * The resulting placeables go to PlacementLayoutBlock, which positions them inside a layout that
 * takes the full max width and height.
 */
package app.ui.screen

import androidx.compose.runtime.Composer
import androidx.compose.runtime.Composable
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.SubcomposeMeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.unit.dp

class AppBarFloatingMeasure(
    val contentSlot: @Composable (PaddingValues) -> Unit,
    val density: Density,
    val appBarContent: (@Composable () -> Unit)?,
    val floatingContent: (@Composable () -> Unit)?,
    val useInsetContent: Boolean
) : Function2<SubcomposeMeasureScope, Constraints, MeasureResult> {

    override fun invoke(subcomposeMeasureScope: SubcomposeMeasureScope, constraints: Constraints): MeasureResult {
        val density = this.density
        val contentSlot = this.contentSlot
        // A null slot lambda, or a subcomposition that emits nothing, leaves the placeable null;
        // it then counts as zero height and is not placed.
        val appBarPlaceable = appBarContent?.let { content ->
                subcomposeMeasureScope.subcompose(
                    "appbar",
                    BarContent(content, 1)
                )
            .firstOrNull()
                ?.measure(constraints)
        }
        val floatingPlaceable = floatingContent?.let { content ->
                subcomposeMeasureScope.subcompose(
                    "floating",
                    BarContent(content, 0)
                )
            .firstOrNull()
                ?.measure(constraints)
        }
        // Floating height is converted to Dp because it is passed on to the content wrappers as a
        // Dp value; at density 2 a 112 px bar gives 56.dp.
        val floatingHeight = floatingPlaceable?.let { with(density) { it.height.toDp() } } ?: 0.dp
        // App bar height stays in pixels because it is subtracted from the constraints and also
        // used as the content's top offset.
        val appBarHeight = appBarPlaceable?.height ?: 0
        val appBarHeightDp = with(density) { appBarHeight.toDp() }

        val contentPlaceable = if (useInsetContent) {
            // Content is measured with the full constraints and gets both bar heights
            (subcomposeMeasureScope.subcompose(
                "content",
                InsetContent(appBarHeightDp, floatingHeight, contentSlot)
            )[0]).measure(constraints)
        } else {
            // Content gets the height left below the app bar
            // Only the height bound shrinks by the app bar height. With an 800 bound and a 120
            // bar, content gets 680.
            val contentConstraints = constraints.copy(
                maxHeight = constraints.maxHeight - appBarHeight
            )
            (subcomposeMeasureScope.subcompose(
                "content",
                ContentFirstLayout(floatingHeight, contentSlot)
            )[0]).measure(contentConstraints)
        }

        return subcomposeMeasureScope.layout(
            constraints.maxWidth,
            constraints.maxHeight,
            emptyMap(),
            PlacementLayoutBlock(
                useInsetContent = useInsetContent,
                appBarHeight = appBarHeight,
                contentPlaceable = contentPlaceable,
                appBarPlaceable = appBarPlaceable,
                floatingPlaceable = floatingPlaceable,
                constraints = constraints
            )
        )
    }
}
