package app.ui.screen

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.SubcomposeLayout
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp

/**
 * A screen with an app bar on top ([outerContent]), a bar floating at the bottom ([innerContent])
 * and the content, which is told through its padding how much of it the bars cover. With [enabled]
 * the content runs under the app bar; without, it starts below it.
 */
@Composable
fun Surface(
    enabled: Boolean,
    outerContent: (@Composable () -> Unit)?,
    innerContent: (@Composable () -> Unit)?,
    content: @Composable (PaddingValues) -> Unit,
) {
    val density = LocalDensity.current
    // The Box hands the layout loose constraints, so the bars take their own height.
    Box(Modifier.fillMaxSize()) {
        SubcomposeLayout(measurePolicy = AppBarFloatingMeasure(content, density, outerContent, innerContent, enabled))
    }
}

/** A bar slot of [Surface]: kind 1 is the app bar, 0 the floating bar. */
fun BarContent(content: @Composable () -> Unit, kind: Int): @Composable () -> Unit = content

/** The content of [Surface] under both bars, padded by their heights. */
fun InsetContent(appBarHeight: Dp, floatingHeight: Dp, content: @Composable (PaddingValues) -> Unit): @Composable () -> Unit =
    { content(PaddingValues(top = appBarHeight, bottom = floatingHeight)) }

/** The content of [Surface] below the app bar, padded by the floating bar's height. */
fun ContentFirstLayout(floatingHeight: Dp, content: @Composable (PaddingValues) -> Unit): @Composable () -> Unit =
    { content(PaddingValues(bottom = floatingHeight)) }
