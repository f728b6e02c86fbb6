package app.home

import androidx.compose.animation.AnimatedVisibilityKt
import androidx.compose.animation.EnterExitTransitionKt
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.WindowInsetsPadding_androidKt
import androidx.compose.foundation.pager.PagerStateImpl
import androidx.compose.runtime.Applier
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.DrawModifierKt
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.layout.LayoutKt
import androidx.compose.ui.node.ComposeUiNode
import app.draw.BackgroundDrawer
import app.manga.ui.ActionLambda
import kotlin.Unit

/**
 * Draws the home header column in this order: a background behind the full-size column, the
 * animated zone tabs, then the top bar.
 */
class HomeContentLambda(
    val containerColor: Long,
    val bgState: State<*>,
    val brush: Brush,
    val onRefresh: () -> Unit,
    val onSearch: () -> Unit,
    val onZoneClick: (String) -> Unit,
    val zones: MutableState<*>,
    val pagerState: PagerStateImpl
) : (Composer, Int) -> Unit {

    override fun invoke(p1: Composer, p2: Int) {
        // The body is skipped only when the mask, reduced by 0x0b, equals 2 and the composer
        // allows skipping.
        if (p2 and 0x0b == 0x02 && p1.skipping) {
            p1.skipToGroupEnd()
        } else {
            val companion = Modifier
            val modifier = SizeKt.e(companion, 1.0f)
            p1.startReplaceableGroup(1557495923)
            val color = containerColor
            // The background drawer is rebuilt only when containerColor or bgState changes.
            // Otherwise the remembered drawer is reused.
            val changed = p1.changed(color) or p1.changed(bgState)
            var rememberedValue = p1.rememberedValue()
            if (changed || rememberedValue === Composer.Empty) {
                rememberedValue = BackgroundDrawer(brush, color, bgState)
                p1.updateRememberedValue(rememberedValue)
            }
            val drawBackground = rememberedValue as Function1<*, *>
            p1.endReplaceableGroup()
            // The background is attached before the insets padding, so it covers the full size,
            // including the inset area.
            val columnModifier = WindowInsetsPadding_androidKt.b(DrawModifierKt.b(modifier, drawBackground))

            // Column layout node
            p1.startReplaceableGroup(-483455358)
            val policy = ColumnKt.a(Arrangement.c, Alignment.Companion.m, p1)
            p1.startReplaceableGroup(-1323940314)
            val keyHash = p1.compoundKeyHash
            val localMap = p1.currentCompositionLocalMap
            val factory = ComposeUiNode.Companion.b
            val content = LayoutKt.c(columnModifier)
            if (p1.applier !is Applier<*>) {
                ComposablesKt.a()
            }
            p1.startReusableNode()
            // A node is created only on first insertion. On later passes the existing node is
            // reused.
            if (p1.inserting) {
                p1.createNode(factory)
            } else {
                p1.useNode()
            }
            Updater.b(p1, policy, ComposeUiNode.Companion.f)
            Updater.b(p1, localMap, ComposeUiNode.Companion.e)
            val setKeyHash = ComposeUiNode.Companion.g
            // The key hash is written on insertion, or when the remembered hash differs from the
            // current compoundKeyHash.
            if (p1.inserting || p1.rememberedValue() != keyHash) {
                androidx.compose.animation.a_2.g(keyHash, p1, keyHash, setKeyHash)
            }
            androidx.compose.animation.a_2.i(0, content, SkippableUpdater<ComposeUiNode>(p1), p1, 2058660585)

            val exit = EnterExitTransitionKt.e(null, 3).plus(EnterExitTransitionKt.n(3, null))
            val enter = EnterExitTransitionKt.d(null, 0.0f, 3).plus(EnterExitTransitionKt.m(3, null))
            val zoneState = zones
            // The tabs are shown only while zones is non-empty. Emptying the list plays the exit
            // transition instead of removing the tabs at once.
            AnimatedVisibilityKt.d(
                !(zoneState.value as List<*>).isEmpty(),
                null,
                enter,
                exit,
                null,
                ComposableLambdaKt.b(p1, -2102706343, HomePageLambda(0, pagerState, zoneState)),
                p1,
                1600518,
                18
            )
            val barModifier = PaddingKt.i(companion, 0.0f, 0.0f, 0.0f, 8.0f, 7)
            val action = ActionLambda(2)
            HomeTopBarKt.HomeTopBar(
                barModifier,
                false,
                null,
                onRefresh,
                onSearch,
                onZoneClick,
                action,
                null,
                null,
                p1,
                1572918,
                388
            )
            androidx.compose.material.a_2.F(p1)
        }
    }
}
