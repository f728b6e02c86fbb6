/*
 * Packs many small lambdas into one class, picked by the kind given at construction. The single
 * Any? argument is cast to the type that kind expects, so a mismatched argument fails with
 * ClassCastException. Kinds cover lazy list content, navigation options, a Dp offset, keys and
 * content types for order and coin records, content transitions, avatar image defaults, a dimming
 * draw and a graphics layer transform. Some kinds build further instances: kind 1 uses kind 2, and
 * kind 11 uses kind 10.
 */
package app.ui.main

import androidx.compose.animation.togetherWith
import androidx.compose.animation.fadeIn
import androidx.compose.animation.core.tween
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.unit.Dp
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.PopUpToBuilder
import app.reader.AnimationSlide
import androidx.compose.animation.fadeOut
import com.toonwave.toonapp.R
import com.wnacgtag.comics.common.model.NavigationItem
import com.britevo.comics.model.dto.ChapterOrderOrderArr
import com.britevo.comics.model.dto.CoinsDetailModel
import com.britevo.comics.model.dto.CoinsOrderOrderArr
import app.image.ImageRequestBuilder
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically

class MultiLambda(
    private val kind: Int,
) : (Any?) -> Any? {
        override fun invoke(p1: Any?): Any? {
            return when (kind) {
                // Adds three items in a fixed order: top, middle, bottom. With null keys and
                // content types, the list falls back to its positional defaults.
                0 -> {
                    val scope = p1 as LazyListScope
                    scope.item(null, null, AboutListItems.topItem)
                    scope.item(null, null, AboutListItems.middleItem)
                    scope.item(null, null, AboutListItems.bottomItem)
                    Unit
                }
                1 -> {
                    configureNavigation(p1 as NavOptionsBuilder)
                }
                2 -> {
                    configurePopUpTo(p1 as PopUpToBuilder)
                }
                3 -> {
                    // Widens a Dp by 16. For example, 24.dp becomes 40.dp.
                    Dp((p1 as Dp).value + 16)
                }
                4 -> {
                    coinsOrderKey(p1 as CoinsOrderOrderArr)
                }
                5 -> {
                    coinsOrderClass(p1 as CoinsOrderOrderArr)
                }
                6 -> {
                    chapterOrderKey(p1 as ChapterOrderOrderArr)
                }
                7 -> {
                    chapterOrderClass(p1 as ChapterOrderOrderArr)
                }
                8 -> {
                    p1 as CoinsDetailModel
                    coinsDetailKey(p1)
                }
                // Like kinds 5 and 7, this returns the argument's runtime class.
                9 -> {
                    (p1 as CoinsDetailModel).javaClass
                }
                // Negates an Int, so 120 becomes -120. Kind 11 uses it as the exit offset, which
                // slides content out upward by its full height.
                10 -> {
                    -(p1 as Int)
                }
                11 -> {
                    // AnimationSlide(0) gives the entering offset, and kind 10 gives the exiting
                    // one.
                    slideInVertically(initialOffsetY = AnimationSlide(0) as (Int) -> Int) togetherWith slideOutVertically(targetOffsetY = MultiLambda(10) as (Int) -> Int)
                }
                12 -> {
                    // A 500ms cross-fade. Kind 13 uses the default fade specs instead.
                    fadeIn(tween(500)).togetherWith(
                        fadeOut(tween(500)),
                    )
                }
                13 -> {
                    fadeIn() togetherWith fadeOut()
                }
                14 -> {
                    applyAvatarDefaults(p1 as ImageRequestBuilder)
                }
                15 -> {
                    drawDimmed(p1 as ContentDrawScope)
                }
                else -> {
                    // Every kind from 16 up, and any negative kind, lands here.
                    configureGraphicsLayer(p1 as GraphicsLayerScope)
                }
            }
        }

        private fun applyAvatarDefaults(builder: ImageRequestBuilder): ImageRequestBuilder {
            // The fallback is set after prepare, so it wins over any value prepare may assign.
            builder.prepare()
            builder.fallbackRes = R.drawable.ic_avatar_default
            return builder
        }

        private fun chapterOrderClass(arr: ChapterOrderOrderArr): Class<ChapterOrderOrderArr> {
            return arr.javaClass
        }

        private fun chapterOrderKey(arr: ChapterOrderOrderArr): String {
            return arr.toString()
        }

        private fun coinsOrderClass(arr: CoinsOrderOrderArr): Class<CoinsOrderOrderArr> {
            return arr.javaClass
        }

        private fun coinsOrderKey(arr: CoinsOrderOrderArr): String {
            // Falls back to toString when orderData or its orderId is null. Otherwise a record
            // with orderId A1 keys as A1.
            return (arr.orderData?.orderId ?: arr.toString())
        }

        private fun configurePopUpTo(builder: PopUpToBuilder) {
            // Saves the state of destinations popped off the stack, so that configureNavigation's
            // restoreState can bring it back.
            builder.saveState = true
        }

        private fun configureNavigation(builder: NavOptionsBuilder) {
            // launchSingleTop avoids stacking a second copy of a destination that is already on
            // top. Popping to the Discover route with saved and restored state keeps each
            // destination's state across switches.
            builder.launchSingleTop = true
            builder.restoreState = true
            // Passes the Discover route together with MultiLambda(2), which sets saveState on the
            // PopUpToBuilder.
            builder.popUpTo(NavigationItem.Discover.route, MultiLambda(2) as PopUpToBuilder.() -> Unit)
        }

    private fun configureGraphicsLayer(scope: GraphicsLayerScope) {
            // Clipping is off, so the moved content can draw outside its bounds. It shifts 15px
            // right and 15px up, then rotates 30 degrees about Z.
            scope.clip = false
            scope.translationX = 15f
            scope.translationY = -15f
            scope.rotationZ = 30f
        }

    private fun coinsDetailKey(model: CoinsDetailModel): String {
            return model.toString()
        }

    private fun drawDimmed(scope: ContentDrawScope) {
        // Content is drawn first, then a half-alpha black rect covers the whole draw area, which
        // makes the content look dimmed.
        scope.drawContent()
        scope.drawRect(Color.Black.copy(alpha = 0.5f))
    }
}
