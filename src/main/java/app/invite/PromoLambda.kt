/*
 * PromoLambda is one function object whose kind, fixed when it is created, selects one of many
 * unrelated behaviours. These include negating an Int, logging clicks, drawing a squashed
 * background and edge lines, and building content transitions. Others register home routes and
 * navigation options, scale a graphics layer, add to a Dp, show toasts, register a Koin singleton,
 * and give list keys. invoke casts p1 to whatever type the chosen kind expects, so a mismatched
 * argument throws a ClassCastException. Kinds 7 and 18 create further instances (kinds 8 and 19)
 * for nested callbacks. Every kind from 0 to 28 has its own branch, and any other value falls to
 * the countdown-click branch.
 */
package app.invite

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.togetherWith
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.Dp
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.PopUpToBuilder
import androidx.navigation.compose.composable
import app.analytics.DebugConfig
import app.analytics.EventTracker
import app.bookshelf.HomeDestinations
import app.channel.InviteChannel
import utils.ActivityTracker
import app.di.DebugConfigDefinitionKind
import app.dispatch.NavRouteRegistry
import app.dispatch.NavRoutes
import app.dispatch.AppRouter
import app.reader.AnimationSlide
import app.toast.ToastData
import app.toast.Toaster
import app.ui.ClockInThemeBrushes
import app.ui.components.CountdownHandler
import app.ui.screen.InviteClickHandler
import app.widget.ToastLambda
import com.wnacgtag.comics.common.model.NavigationItem
import com.britevo.comics.model.po.PagePo
import kotlin.jvm.internal.Reflection
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.VisibilityThreshold
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.ui.unit.IntOffset
import org.koin.core.module.Module

class PromoLambda(@JvmField val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            // Negates the Int, so 40 gives -40. Kinds 19, 27 and 28 do the same.
            0 -> return -(p1 as Int)
            1 -> {
                val channel = p1 as InviteChannel
                // The channel and 18 are wrapped in an InviteClickHandler, which is passed as the
                // event's type.
                EventTracker.logEvent(
                    eventName = "invite_channel_click",
                    type = InviteClickHandler(channel, 18),
                )
                return Unit
            }
            2 -> {
                val draw = p1 as DrawScope
                val ctx = draw.drawContext
                // The size and the canvas state are saved so that, after the restore, later
                // drawing in this scope is not affected by the scale.
                val saved = ctx.size
                ctx.canvas.save()
                // Squash the background vertically, keeping the top edge in place.
                ctx.transform.scale(1.0f, 0.6f, Offset(ctx.transform.center.x, 0.0f))
                // With the 0.6 vertical scale pivoted at the top, a 200 px tall area gets a rect
                // 120 px tall at half alpha.
                draw.drawRect(
                    brush = ClockInThemeBrushes.brush(54, "cl_mine_bg", true),
                    alpha = 0.5f
                )
                ctx.canvas.restore()
                ctx.size = saved
                return Unit
            }
            3 -> {
                val scope = p1 as AnimatedContentTransitionScope<*>
                // New content fades in while sliding up, and old content fades out while also
                // sliding up. Both slides use a medium-stiffness spring.
                val enter = fadeIn().plus(scope.slideIntoContainer(AnimatedContentTransitionScope.SlideDirection.Up, spring(stiffness = Spring.StiffnessMedium, visibilityThreshold = IntOffset.VisibilityThreshold)))
                val exit = fadeOut().plus(scope.slideOutOfContainer(AnimatedContentTransitionScope.SlideDirection.Up, spring(stiffness = Spring.StiffnessMedium, visibilityThreshold = IntOffset.VisibilityThreshold)))
                return enter togetherWith exit
            }
            // Kinds 4 and 5 both ignore p1 and build their transition from the same
            // zero-length tween(0) spec.
            4 -> return fadeIn(tween(0))
            5 -> return fadeOut(tween(0))
            6 -> {
                val graph = p1 as NavGraphBuilder
                // Each home tab route from NavigationItem is bound to its HomeDestinations
                // content. Navigation elsewhere must use these same route strings.
                graph.composable(NavigationItem.Discover.route, content = HomeDestinations.discover)
                graph.composable(NavigationItem.Genres.route, content = HomeDestinations.genres)
                graph.composable(NavigationItem.BookShelf.route, content = HomeDestinations.bookShelf)
                graph.composable(NavigationItem.Mine.route, content = HomeDestinations.mine)
                graph.composable(NavigationItem.Premium.route, content = HomeDestinations.premium)
                return Unit
            }
            7 -> {
                val opts = p1 as NavOptionsBuilder
                // singleTop stops a second copy of the same destination being stacked, and
                // restoreState brings back saved state. Popping up to Discover with saveState set
                // (kind 8) keeps the back stack short while saving what is popped.
                opts.launchSingleTop = true
                opts.restoreState = true
                opts.popUpTo(NavigationItem.Discover.route, PromoLambda(8) as PopUpToBuilder.() -> Unit)
                return Unit
            }
            8 -> {
                val builder = p1 as PopUpToBuilder
                builder.saveState = true
                return Unit
            }
            9 -> {
                val scope = p1 as GraphicsLayerScope
                val scale = 1.5f
                // Scales the layer by 1.5 on both axes, so 100 px content is drawn 150 px wide and
                // tall.
                scope.scaleX = scale
                scope.scaleY = scale
                return Unit
            }
            // Kinds 10 to 13 do nothing and return Unit.
            10 -> return Unit
            11 -> return Unit
            12 -> return Unit
            13 -> return Unit
            // Adds 16 dp, so Dp(8) becomes Dp(24). Kind 15 is identical.
            14 -> return Dp(value = p1.let { (it as Dp).value } + 16)
            15 -> return Dp(value = p1.let { (it as Dp).value } + 16)
            16 -> {
                // p1 is a string resource id, resolved through ActivityTracker's context. An
                // unknown id makes getString throw.
                val msgId = p1 as Int
                val toastData = ToastData()
                toastData.icon = ToastLambda(11)
                // Both toast kinds, 16 and 17, use the icon ToastLambda(11) and a duration of
                // 3000. Only the source of the message differs.
                toastData.duration = 3000
                toastData.message = ActivityTracker.context().getString(msgId)
                Toaster.show(toastData)
                return Unit
            }
            17 -> {
                val gem = p1 as String
                val toastData = ToastData()
                toastData.icon = ToastLambda(11)
                toastData.duration = 3000
                toastData.message = gem
                Toaster.show(toastData)
                return Unit
            }
            18 -> {
                // New content slides in by the offset from AnimationSlide(0). Old content slides
                // out by its height negated through kind 19, so a 100 px tall item ends at -100.
                // Each slide is paired with a fade.
                val enter = slideInVertically(initialOffsetY = AnimationSlide(0) as (Int) -> Int)
                    .plus(fadeIn())
                val exit = slideOutVertically(targetOffsetY = PromoLambda(19) as (Int) -> Int)
                    .plus(fadeOut())
                return enter togetherWith exit
            }
            19 -> return -(p1 as Int)
            20 -> {
                // Kinds 20, 22 and 26 all return the same plain crossfade.
                return fadeIn() togetherWith fadeOut()
            }
            21 -> {
                // Registers DebugConfig as a singleton in the module.
                val module = p1 as Module
                val definition = DebugConfigDefinitionKind(4)
                module.single(definition = definition)
                return Unit
            }
            22 -> {
                return fadeIn() togetherWith fadeOut()
            }
            23 -> {
                val po = p1 as PagePo
                // This is the list key: two pages collide only when both pageIdx and chapterIdx
                // match.
                return Pair(po.pageIdx, po.chapterIdx)
            }
            // The content type is the runtime class of the PagePo, so every page of the same class
            // shares one type.
            24 -> return (p1 as PagePo).javaClass
            25 -> {
                // Thin lines along the top and bottom edges.
                val draw = p1 as DrawScope
                // Converts 1 dp to pixels with this scope's density; at density 3 that is 3 px.
                val edgePx = with(draw) { Dp(1f).toPx() }
                val lineColor = Color.White
                val top = Offset(x = 0.0f, y = 0.0f)
                val topEnd = Offset(x = draw.size.width, y = 0.0f)
                // Both lines span the full width in white at 0.6 alpha, one at the top edge and
                // one at the bottom edge.
                draw.drawLine(
                    color = lineColor.copy(alpha = 0.6f),
                    start = top, end = topEnd, strokeWidth = edgePx
                )
                val bot = with(draw) { Dp(1f).toPx() }
                val botStart = Offset(x = 0.0f, y = draw.size.height)
                val botEnd = Offset(x = draw.size.width, y = draw.size.height)
                draw.drawLine(
                    color = lineColor.copy(alpha = 0.6f),
                    start = botStart, end = botEnd, strokeWidth = bot
                )
                return Unit
            }
            26 -> {
                return fadeIn() togetherWith fadeOut()
            }
            27 -> return -(p1 as Int)
            28 -> return -(p1 as Int)
            else -> {
                // p1 is a code string, passed with 12 to CountdownHandler to build the click
                // event.
                val code = p1 as String
                EventTracker.logEvent(
                    eventName = "reader_float_special_pack_countdown_click",
                    builder = CountdownHandler(code, 12),
                )
                val registry = NavRouteRegistry.instance
                // Opens "/pages/premium" through AppRouter on NavRoutes.instance, with null as the
                // third argument.
                AppRouter.open(NavRoutes.instance, "/pages/premium", null)
                return Unit
            }
        }
    }
}

/** The reader list's key (kind 23) and content type (kind 24) of a page. */
typealias KeySelector = PromoLambda
