/*
 * Each instance fixes caseIndex at construction, and invoke dispatches on it, casting the argument
 * to the type that branch expects, so a wrong type throws ClassCastException. Some branches return
 * a value such as a key, a class, a padding, a label or a transition. Others act only for their
 * side effect, such as navigation, logging or drawing, and then fall through to the final return
 * Unit.
 */
package app.bookshelf

import android.content.Intent
import android.net.Uri
import androidx.compose.animation.togetherWith
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.fadeIn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.unit.Dp

import app.comic.ComicLauncher
import app.home.ZoneEventParam
import app.icons.ToastIcon
import app.invite.PromoLambda
import app.analytics.EventTracker as EventLogHelper
import app.navigation.PageRouter
import app.reader.AnimationSlide
import app.dispatch.NavRoutes
import app.toast.ToastConfig
import app.toast.Toaster
import app.zone.ZoneComic
import androidx.compose.animation.fadeOut
import com.wnacgtag.comics.common.model.ComicData
import com.wnacgtag.comics.common.model.HomeSwipe
import com.wnacgtag.comics.common.model.home.MZone
import com.britevo.comics.model.po.ChapterPo
import kotlin.text.isBlank
import kotlin.text.startsWith
import utils.ActivityTracker
import androidx.compose.animation.AnimatedContentTransitionScope.SlideDirection
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.VisibilityThreshold
import androidx.compose.animation.core.spring
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.ui.graphics.CompositingStrategy
import androidx.compose.ui.unit.IntOffset

// Shared single-argument lambda bodies of the home screen, picked by caseIndex.
class HomeLambda(val caseIndex: Int) : Function1<Any?, Any?> {
    override fun invoke(it2: Any?): Any? {
        when (caseIndex) {
            // The cast only checks that the argument is a ComicData; the answer is false for every
            // item.
            0 -> {
                it2 as ComicData
                return false
            }
            // Gives the comic's mangaId; case 2 gives its runtime class instead.
            1 -> return (it2 as ComicData).mangaId
            2 -> return (it2 as ComicData).javaClass
            3 -> {
                val it = it2 as GraphicsLayerScope
                // Offscreen compositing renders the layer into its own buffer before it is drawn
                // to the screen.
                it.compositingStrategy = CompositingStrategy.Offscreen
            }
            4 -> {
                val it = it2 as AnimatedContentTransitionScope<*>
                // Both the entering and the leaving content slide upward on the same
                // medium-stiffness spring, so the new item pushes the old one out.
                return it.slideIntoContainer(SlideDirection.Up, spring(stiffness = Spring.StiffnessMedium, visibilityThreshold = IntOffset.VisibilityThreshold)).togetherWith(
                    it.slideOutOfContainer(SlideDirection.Up, spring(stiffness = Spring.StiffnessMedium, visibilityThreshold = IntOffset.VisibilityThreshold))
                )
            }
            // Only casts: a non-Int argument throws, otherwise the branch yields Unit.
            5 -> it2 as Int
            6 -> it2 as String
            7 -> {
                val padding = it2 as Dp
                // Adds 16 dp to the given padding, so 8.dp becomes 24.dp.
                return Dp(padding.value + 16)
            }
            8 -> {
                val padding = it2 as Dp
                return Dp(padding.value + 16)
            }
            9 -> {
                val padding = it2 as Dp
                return Dp(padding.value + 16)
            }
            10 -> {
                val padding = it2 as Dp
                return Dp(padding.value + 16)
            }
            11 -> {
                val it = it2 as ChapterPo
                // Joins mangaId and chapterIdx with a space, so mangaId "m1" and chapterIdx 3 give
                // "m1 3".
                return it.mangaId + " " + it.chapterIdx
            }
            12 -> return (it2 as ChapterPo).javaClass
            13 -> {
                it2 as AnimatedContentTransitionScope<*>
                // Cross-fades: the new content fades in while the old content fades out.
                return fadeIn().togetherWith(
                    fadeOut()
                )
            }
            14 -> {
                val it = it2 as ContentDrawScope
                // Content is drawn first so the rectangle paints over it; reversing the order
                // would hide the rectangle beneath the content.
                it.drawContent()
                it.drawRect(
                    Color(0x40000000)
                )
            }
            15 -> it2 as LazyListScope
            16 -> it2 as LazyListScope
            17 -> it2 as String
            18 -> {
                val it = it2 as AnimatedContentTransitionScope<*>
                return it.slideIntoContainer(SlideDirection.Up, spring(stiffness = Spring.StiffnessMedium, visibilityThreshold = IntOffset.VisibilityThreshold)).togetherWith(
                    it.slideOutOfContainer(SlideDirection.Up, spring(stiffness = Spring.StiffnessMedium, visibilityThreshold = IntOffset.VisibilityThreshold))
                )
            }
            19 -> it2 as Int
            20 -> it2 as String
            21 -> {
                val it = it2 as HomeSwipe
                // A non-blank mangaId wins: the comic's detail page opens and activityUrl is
                // ignored.
                if (!it.mangaId.isBlank()) {
                    ComicLauncher.openDetail(it.mangaId)
                } else {
                    val activityUrl = it.activityUrl
                    // Without an http or https prefix, only paths starting with /pages/ are routed
                    // in the app; anything else, including an empty URL, shows a 3000 ms toast.
                    if (!activityUrl.startsWith("http://") && !activityUrl.startsWith("https://")) {
                        if (activityUrl.startsWith("/pages/")) {
                            // runCatching swallows any exception from parsing or navigating, so a
                            // bad route does nothing instead of crashing.
                            runCatching {
                                PageRouter.navigate(NavRoutes.fromUrl(activityUrl), null)
                            }
                        } else {
                            Toaster.show(
                                ToastConfig().apply {
                                    icon = ToastIcon(11)
                                    duration = 3000
                                    message = "Not available page."
                                }
                            )
                        }
                    }
                    else {
                        // A web address opens in the browser.
                        ActivityTracker.context().startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(activityUrl)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
                    }
                }
            }
            22 -> {
                val it = it2 as ZoneComic
                // Opens the reader for this zone comic with 0, false and null as the remaining
                // arguments; case 24 does the same for a ComicData.
                ComicLauncher.openReader(it.mangaId, 0, false, null)
            }
            23 -> {
                val it = it2 as MZone
                // Logs a home_booktab_view event whose tab id and tab name come from
                // ZoneEventParam with selectors 0 and 1.
                EventLogHelper.logEvent(
                    "home_booktab_view",
                    tabId = ZoneEventParam(it, 0), tabName = ZoneEventParam(it, 1)
                )
            }
            24 -> {
                val it = it2 as ComicData
                ComicLauncher.openReader(it.mangaId, 0, false, null)
            }
            25 -> {
                val padding = it2 as Dp
                return Dp(padding.value + 16)
            }
            26 -> return (it2 as ComicData).mangaId
            27 -> return (it2 as ComicData).javaClass
            28 -> {
                val (key, value) = it2 as Pair<*, *>
                // Formats a pair as "key: value", so ("a", "b") gives "a: b"; a non-String key or
                // value throws ClassCastException.
                return "${key as String}: ${value as String}"
            }
            else -> {
                it2 as AnimatedContentTransitionScope<*>
                // Any index not matched above, negative ones included, slides the content
                // vertically using offsets computed by AnimationSlide(0) and PromoLambda(0).
                return slideInVertically(initialOffsetY = AnimationSlide(0) as (Int) -> Int).togetherWith(
                    slideOutVertically(targetOffsetY = PromoLambda(0) as (Int) -> Int)
                )
            }
        }
        return Unit
    }
}
