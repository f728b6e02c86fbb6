/*
 * Composes the home header: a full-width column that paints its background with a remembered
 * BackgroundDrawer and is padded below the status bar. Inside it, the zone tabs fade and slide in
 * only while the zone list is non-empty. The top bar follows the tabs and is wired to the refresh,
 * search and zone-click callbacks. The drawer is rebuilt only when the container colour or the
 * background state changes, so recompositions reuse one instance.
 */
package app.home

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Applier
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.animation.fadeOut
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Brush
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.ui.unit.dp
import app.draw.BackgroundDrawer
import app.manga.ui.ActionLambda
import kotlin.Unit

class HomeContentLambda(
    val containerColor: Long,
    val bgState: State<*>,
    val brush: Brush,
    val onRefresh: () -> Unit,
    val onSearch: () -> Unit,
    val onZoneClick: (String) -> Unit,
    val zones: MutableState<*>,
    val pagerState: PagerState
) : app.functions.ComposableContent {

    @androidx.compose.runtime.Composable
    override fun invoke() {
        val p1 = currentComposer
        // p2 is fixed at 0, so 0 and 0x0b is 0 and the skip test below is false; the content is
        // therefore recomposed on every call.
        val p2 = 0
        if (p2 and 0x0b == 0x02 && p1.skipping) {
            p1.skipToGroupEnd()
        } else {
            val companion = Modifier
            val modifier = companion.fillMaxWidth()
            p1.startReplaceableGroup(1557495923)
            val color = containerColor
            // or is used rather than || so both changed checks run on every pass, which keeps the
            // remembered slots in the same order.
            val changed = p1.changed(color) or p1.changed(bgState)
            var rememberedValue = p1.rememberedValue()
            // Composer.Empty means nothing has been remembered yet, as on first composition.
            if (changed || rememberedValue === Composer.Empty) {
                rememberedValue = BackgroundDrawer(brush, color, bgState)
                p1.updateRememberedValue(rememberedValue)
            }
            val drawBackground = rememberedValue as Function1<*, *>
            p1.endReplaceableGroup()
            val columnModifier = modifier.drawBehind(drawBackground as androidx.compose.ui.graphics.drawscope.DrawScope.() -> Unit).statusBarsPadding()

            Column(columnModifier) {
            val exit = fadeOut().plus(slideOutHorizontally())
            val enter = fadeIn().plus(slideInHorizontally())
            val zoneState = zones
            // Reads zones on each composition; an empty list hides the tabs with a fade and a
            // slide out.
            AnimatedVisibility(
                !(zoneState.value as List<*>).isEmpty(),
                Modifier,
                enter,
                exit,
                content = { HomePageLambda(0, pagerState, zoneState)(this, currentComposer, 0) }
            )
            val barModifier = companion.padding(bottom = 8.dp)
            val action = ActionLambda(2)
            HomeTopBar(
                barModifier,
                false,
                null,
                onRefresh,
                onSearch,
                onZoneClick,
                action,
                null,
                null
            )
            }
        }
    }
}
