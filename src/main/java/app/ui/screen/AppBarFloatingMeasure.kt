package app.ui.screen

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.SubcomposeMeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density

/**
 * This subcomposes the "appbar", "floating" and "content" slots and sizes the layout from the
 * incoming constraints, not from the children.
 */
class AppBarFloatingMeasure(
    val contentSlot: ComposableLambdaImpl,
    val density: Density,
    val appBarContent: ((Composer, Int) -> Any?)?,
    val floatingContent: ((Composer, Int) -> Any?)?,
    val useInsetContent: Boolean
) : Function2<SubcomposeMeasureScope, Constraints, Any> {

    override fun invoke(subcomposeMeasureScope: SubcomposeMeasureScope, constraints: Constraints): Any {
        val density = this.density
        val contentSlot = this.contentSlot
        // A null slot is never subcomposed and counts as zero height.
        val appBarPlaceable = appBarContent?.let { content ->
            (of.n0_2.O(
                subcomposeMeasureScope.C(
                    "appbar",
                    ComposableLambdaImpl(1080770941, FabState(content, 1), true)
                )
            ) as Measurable?)
                ?.K(constraints.a)
        }
        val floatingPlaceable = floatingContent?.let { content ->
            (of.n0_2.O(
                subcomposeMeasureScope.C(
                    "floating",
                    ComposableLambdaImpl(76091654, FabState(content, 0), true)
                )
            ) as Measurable?)
                ?.K(constraints.a)
        }
        // Heights are converted with density before they reach the content. The app bar height
        // stays in pixels for placement.
        val floatingHeight = floatingPlaceable?.let { density.O0(it.c) } ?: 0f
        val appBarHeight = appBarPlaceable?.c ?: 0
        val appBarHeightDp = density.O0(appBarHeight)

        // Only the first measurable of the content slot is measured. Any other children of that
        // slot are not placed.
        val contentPlaceable = if (useInsetContent) {
            // Content is measured with the full constraints and gets both bar heights
            (subcomposeMeasureScope.C(
                "content",
                ComposableLambdaImpl(-2065092954, InsetContent(appBarHeightDp, floatingHeight, contentSlot), true)
            )[0] as Measurable).K(constraints.a)
        } else {
            // Content gets the height left below the app bar
            val value = constraints.a
            // Only the height bound shrinks by the app bar height. With an 800 bound and a 120
            // bar, content gets 680.
            val contentConstraints = Constraints.a(
                value, 0, 0, 0, Constraints.g(value) - appBarHeight, 7
            )
            (subcomposeMeasureScope.C(
                "content",
                ComposableLambdaImpl(-1890780049, ContentFirstLayout(floatingHeight, contentSlot), true)
            )[0] as Measurable).K(contentConstraints)
        }

        // The layout reports the size read from the incoming constraints, whatever size the
        // children measured.
        return androidx.compose.ui.layout.a_2.m(
            subcomposeMeasureScope,
            Constraints.h(constraints.a),
            Constraints.g(constraints.a),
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
