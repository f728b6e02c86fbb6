package app.bookshelf

import androidx.compose.animation.AnimatedContentKt
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterExitTransitionKt
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.graphics.ColorKt
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.unit.Dp

import app.comic.ComicLauncher
import app.home.ZoneEventParam
import app.icons.ToastIcon
import app.invite.PromoLambda
import app.logging.EventLogHelper
import app.navigation.PageRouter
import app.reader.AnimationSlide
import app.dispatch.NavRoutes
import app.toast.ToastConfig
import app.toast.Toaster
import app.zone.ZoneComic
import com.google.android.gms.internal.auth.x0_2
import com.wnacgtag.comics.common.model.ComicData
import com.wnacgtag.comics.common.model.HomeSwipe
import com.wnacgtag.comics.common.model.home.MZone
import com.britevo.comics.model.po.ChapterPo
import kotlin.text.isBlank
import kotlin.text.startsWith

// Shared single-argument lambda bodies of the home screen, picked by caseIndex.
class HomeLambda(val caseIndex: Int) : Function1<Any?, Any?> {
    /**
     * Each caseIndex selects one body. Cases that only cast fall through to return Unit, so a
     * wrong argument type throws ClassCastException.
     */
    override fun invoke(it2: Any?): Any? {
        when (caseIndex) {
            0 -> {
                it2 as ComicData
                // Always answers false, whatever the comic.
                return false
            }
            1 -> return (it2 as ComicData).mangaId
            2 -> return (it2 as ComicData).javaClass
            3 -> {
                val it = it2 as GraphicsLayerScope
                it.g(1)
            }
            4 -> {
                val it = it2 as AnimatedContentTransitionScope<*>
                return AnimatedContentKt.d(
                    (androidx.compose.animation.a_2.l(it)),
                    (androidx.compose.animation.a_2.m(it))
                )
            }
            5 -> it2 as Int
            6 -> it2 as String
            7 -> {
                val padding = it2 as Dp
                // Adds 16 dp to the incoming padding, so 8.dp becomes 24.dp. Cases 8, 9, 10 and 25
                // do the same.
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
                // A space separates the two parts, so mangaId 42 with chapterIdx 3 gives "42 3".
                return it.mangaId + " " + it.chapterIdx
            }
            12 -> return (it2 as ChapterPo).javaClass
            13 -> {
                it2 as AnimatedContentTransitionScope<*>
                return AnimatedContentKt.d(
                    EnterExitTransitionKt.d(null, 0f, 3),
                    EnterExitTransitionKt.e(null, 3)
                )
            }
            14 -> {
                // Order matters: x0_2.k draws after m1, so its output sits above whatever m1 drew.
                val it = it2 as ContentDrawScope
                it.m1()
                x0_2.k(
                    it, ColorKt.b(0x40000000), 0L,
                    0L, 0f, null, null, 126
                )
            }
            15 -> it2 as LazyListScope
            16 -> it2 as LazyListScope
            17 -> it2 as String
            18 -> {
                val it = it2 as AnimatedContentTransitionScope<*>
                return AnimatedContentKt.d(
                    (androidx.compose.animation.a_2.l(it)),
                    (androidx.compose.animation.a_2.m(it))
                )
            }
            19 -> it2 as Int
            20 -> it2 as String
            21 -> {
                val it = it2 as HomeSwipe
                // mangaId takes priority. activityUrl is consulted only when b0_2.E(mangaId)
                // holds.
                if (!it.mangaId.isBlank()) {
                    ComicLauncher.openDetail(it.mangaId)
                } else {
                    val activityUrl = it.activityUrl
                    if (!activityUrl.startsWith("http://") && !activityUrl.startsWith("https://")) {
                        if (activityUrl.startsWith("/pages/")) {
                            // runCatching swallows any exception from NavRoutes.fromUrl or
                            // navigate, so the click does nothing instead of crashing.
                            runCatching {
                                PageRouter.navigate(NavRoutes.fromUrl(activityUrl), null)
                            }
                        } else {
                            // Targets that fail the /pages/ check get a toast instead of
                            // navigation.
                            Toaster.show(
                                ToastConfig().apply {
                                    icon = ToastIcon(11)
                                    duration = 3000
                                    message = "Not available page."
                                }
                            )
                        }
                    }
                }
            }
            22 -> {
                val it = it2 as ZoneComic
                ComicLauncher.openReader(it.mangaId, 0, false, null)
            }
            23 -> {
                val it = it2 as MZone
                EventLogHelper.logEvent(
                    "home_booktab_view", null, null, null, null,
                    ZoneEventParam(it, 0), ZoneEventParam(it, 1), null, 7998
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
                // Both parts must be Strings or the casts throw. For example, ("Genre", "Action")
                // gives "Genre: Action".
                val (key, value) = it2 as Pair<*, *>
                return "${key as String}: ${value as String}"
            }
            else -> {
                it2 as AnimatedContentTransitionScope<*>
                return AnimatedContentKt.d(
                    (EnterExitTransitionKt.m(1, AnimationSlide(0))),
                    (EnterExitTransitionKt.n(1, PromoLambda(0)))
                )
            }
        }
        // Cases that only cast, and cases that run side effects, end here and return Unit.
        return Unit
    }
}
