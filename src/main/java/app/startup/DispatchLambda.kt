/*
 * Routes a single Function1 entry point to one of eighteen unrelated callbacks. caseIndex picks
 * the branch, and p1 and the two captured values are cast to the types that branch expects, so
 * pairing an index with the wrong values fails with a ClassCastException only when invoked.
 * Branches cover Facebook SDK setup from fetched config, text and click handlers, drawing and
 * placement lambdas, lazy list content and effect setups. Most branches return Unit, while cases
 * 9, 14 and 16 return an object built for a disposable effect. No state is kept between calls
 * beyond the captured values.
 */
package app.startup

import androidx.compose.ui.unit.dp
import analytics.EventTracker
import analytics.ScreenEventHelper
import android.app.Activity
import android.content.Context
import androidx.compose.animation.core.InfiniteTransition
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.foundation.gestures.DraggableAnchors
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Alignment
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.text.AnnotatedString
import androidx.lifecycle.Lifecycle
import androidx.navigation.NavHostController
import com.facebook.FacebookSdk
import com.facebook.ads.AdSettings
import com.facebook.ads.AudienceNetworkAds
import com.wnacgtag.comics.common.model.ComicData
import com.wnacgtag.comics.common.model.NavigationItem
import com.wnacgtag.comics.common.model.ProductData
import com.britevo.comics.model.dto.GlobalConfigRespModel
import com.britevo.comics.model.po.ChapterPo
import components.EntryParams
import components.ListContentType
import components.ListItemContent
import dialog.DialogScope
import app.ads.RewardAdManager
import effects.LifecycleDisposeResult
import com.britevo.comics.model.po.ReadHistoryPo as ReadingHistory
import preference.PreferenceItem
import reader.ChapterParams
import screens.DisposeResult
import screens.ReaderParams
import screens.SwipeAnchors
import settings.ClearCacheItem
import settings.SettingsComposables
import styles.ToastStyle
import app.toast.ToastData as ToastConfig
import app.toast.Toaster
import tracking.appEventLog
import util.AppEnv
import u0.Logger
import app.comics.ChapterChange
import viewmodel.PaymentState
import viewmodel.PurchaseViewModel
import app.comics.ReaderViewModel
import app.comics.RewardAdViewModel

@OptIn(ExperimentalFoundationApi::class)
class DispatchLambda(
    val caseIndex: Int,
    val _capturedArg1: Any?,
    val _capturedArg2: Any?
) : Function1<Any?, Any?> {
    /**
     * The result is Unit except where a branch returns an effect result; each branch reads only
     * its own captured values, so adding a case means adding both an index here and matching
     * constructor arguments at the call site.
     */
    override fun invoke(p1: Any?): Any? {
        when (caseIndex) {
            0 -> {
                val context = _capturedArg1 as Context
                val initializer = _capturedArg2 as FacebookInitializer
                val r = p1 as GlobalConfigRespModel
                val config = r.fbConfig
                // The config counts as unusable if it is null or any of its three fields is blank;
                // the branch then only logs and returns, leaving both SDKs untouched.
                if (config == null ||
                    config.appNum.isBlank() ||
                    config.clientToken.isBlank() ||
                    config.putKey.isBlank()
                ) {
                    Logger.d("获取Facebook配置失败")
                    return Unit
                }

                // 配置有效，开始初始化
                // 第一步：先配置 SDK
                FacebookSdk.setApplicationId(config.appNum)
                FacebookSdk.setClientToken(config.clientToken)
                // sdkInitialize and fullyInitialize run only after the id and token above are set,
                // so they pick up the fetched values.
                FacebookSdk.sdkInitialize(context)
                FacebookSdk.fullyInitialize()

                // This event is sent before the Audience Network check, so it is reported even
                // when the ads SDK was already started.
                EventTracker.Companion.instance.trackEvent("fbsdk_init_success")
                // The early return skips the debugger and a second initialisation, so a repeated
                // config callback does not register the listener again.
                if (AudienceNetworkAds.isInitialized(context)) {
                    return Unit
                }

                // 如果是debug模式，开启SDK的debugger
                if (AppEnv.isDebug()) {
                    AdSettings.turnOnSDKDebugger(context)
                }

                // 初始化
                val settings = AudienceNetworkAds.buildInitSettings(context)
                    .withInitListener(initializer)
                // initializer is the listener and receives onInitialized when Audience Network
                // finishes starting.
                settings.initialize()
                return Unit
            }
            1 -> {
                val offset = p1 as Int
                val layout = _capturedArg1 as AnnotatedString
                // The range start and end are both the tapped offset, so only a "URL" annotation
                // covering that character matches; the annotation's value is never read, and any
                // match triggers the callback.
                val url = layout.getStringAnnotations("URL", offset, offset).firstOrNull()
                if (url == null) return Unit
                val onSettingClick = _capturedArg2 as () -> Unit
                onSettingClick()
                return Unit
            }
            2 -> {
                val resultNewValue = p1 as String
                val onValueChanged = _capturedArg2 as (String) -> Unit
                // A null limit means the text is never cut and always passes straight through.
                val maxChars = _capturedArg1 as Int?
                if (maxChars != null && resultNewValue.length > maxChars) {
                    val limited = resultNewValue.take(maxChars)
                    onValueChanged(limited)
                }
                // The same test is repeated so that an over-long input produces both the truncated
                // value and the toast, while any other input is forwarded unchanged in the else
                // branch.
                if (maxChars != null && resultNewValue.length > maxChars) {
                    val message: String = "Maximum " + maxChars + " characters"
                    val config = ToastConfig()
                    config.message = message
                    config.duration = 3000
                    config.icon = ToastStyle(11)
                    Toaster.show(config)
                } else {
                    onValueChanged(resultNewValue)
                }
                return Unit
            }
            3 -> {
                val history = p1 as ReadingHistory
                val list = _capturedArg1 as List<ComicData>
                // The history entry is matched to the first comic with the same mangaId; with no
                // match the click is silently dropped.
                val fullData = list.find { it.mangaId == history.mangaId }
                if (fullData != null) {
                    val onReadingHistoryClick = _capturedArg2 as (ComicData) -> Unit
                    onReadingHistoryClick(fullData)
                }
                return Unit
            }
            4 -> {
                val graphicsLayerScope = p1 as GraphicsLayerScope
                val alpha = _capturedArg1 as State<Number>
                val scale = _capturedArg2 as State<Number>
                // The states hold Number, so each value is converted with toFloat before being
                // applied to the layer.
                graphicsLayerScope.alpha = alpha.value.toFloat()
                graphicsLayerScope.scaleX = scale.value.toFloat()
                // Y copies X, so scaling is always uniform.
                graphicsLayerScope.scaleY = graphicsLayerScope.scaleX
                return Unit
            }
            5 -> {
                val it_ = p1 as NavigationItem
                val doNavigate = _capturedArg1 as (NavHostController, String) -> Unit
                val navController = _capturedArg2 as NavHostController
                val route: String = it_.route
                // The navigation itself is delegated; this branch only supplies the item's route
                // and the captured controller.
                doNavigate(navController, route)
                return Unit
            }
            6 -> {
                val drawScope = p1 as ContentDrawScope
                val infiniteTransition = _capturedArg1 as InfiniteTransition.TransitionAnimationState<*, *>
                val skewedLightBrush = _capturedArg2 as Brush
                // The content is drawn first so that the light band is painted on top of it.
                drawScope.drawContent()
                val drawContext = drawScope.drawContext
                val savedSize = drawContext.size
                // Saving here and restoring below confines the rotation to the band and keeps it
                // out of later drawing.
                drawContext.canvas.save()
                // The canvas is rotated 25 degrees about its centre, which turns the upright band
                // into a diagonal sweep.
                drawContext.transform.rotate(25f, drawContext.transform.center)
                val lightWidth =
                    Size(with(drawScope) { 20.dp.toPx() }, drawScope.size.height * 5.0F)
                // Both progress values come from the same animated value, so the band moves along
                // a fixed diagonal.
                val progressX: Float = (infiniteTransition.value as Number).toFloat()
                val progressY: Float = (infiniteTransition.value as Number).toFloat()
                // Example: at progress 0.5 on a 200 by 100 area, the band's top-left corner is at
                // (100, -100).
                val lightOffset = Offset(
                    drawScope.size.width * progressX,
                    drawScope.size.height * -2 * progressY
                )
                drawScope.drawRect(skewedLightBrush, topLeft = lightOffset, size = lightWidth)
                drawContext.canvas.restore()
                // The size saved before the transform is written back so the scope's size is
                // unchanged after the band is drawn.
                drawContext.size = savedSize
                return Unit
            }
            7 -> {
                val lazyRowScope = p1 as LazyListScope
                // The provider is called once per invocation, and the count, content types and
                // item content all use that same snapshot so indices line up.
                val items = (_capturedArg1 as () -> List<Any?>)()
                val count = items.size
                val contentType = ListContentType(items, 2)
                val itemContent = ListItemContent(7, items, _capturedArg2 as (Any?) -> Unit)
                // A null key factory makes the row use default position-based keys.
                lazyRowScope.items(
                    count,
                    null,
                    contentType,
                    composableLambdaInstance(-1091073711, true, itemContent) as @Composable LazyItemScope.(Int) -> Unit
                )
                return Unit
            }
            8 -> {
                val chapter = p1 as ChapterPo
                val readerViewModel = _capturedArg1 as ReaderViewModel
                val onDismiss = _capturedArg2 as () -> Unit

                // 埋点上报：章节切换
                ScreenEventHelper.logEventWithDefaults(
                    eventName = "read_chapterlist_click",
                    chapterId = ChapterParams(chapter, 4),
                    loadId = ReaderParams(readerViewModel, 18),
                    mangaId = ChapterParams(chapter, 5),
                    mangaChapterId = ChapterParams(chapter, 6)
                )

                // The event is logged before the chapter change is dispatched; the change requests
                // the tapped chapter's index with no jump target, and onDismiss runs last.
                readerViewModel.handleAction(ChapterChange(loadChapter = chapter.chapterIdx,
                    afterLoadJump = null))
                onDismiss()
                return Unit
            }
            9 -> {
                val effectScope = p1 as DisposableEffectScope
                val lazyListState = _capturedArg1 as LazyListState
                val listState = _capturedArg2 as MutableState<LazyListState?>
                // The list state is published to the shared holder when the effect starts; the
                // returned result is built around the same holder.
                listState.value = lazyListState
                return DisposeResult(listState, 0)
            }
            10 -> {
                val checked = p1 as Boolean
                val onClickAutoUnlock = _capturedArg1 as () -> Unit
                val autoUnlock_ = _capturedArg2 as PreferenceItem<Boolean>
                // The callback runs before the preference is written, and the stored value is the
                // switch's new checked state.
                onClickAutoUnlock()
                autoUnlock_.value = checked
                return Unit
            }
            11 -> {
                val brightness = p1 as Float
                val activityContext_ = _capturedArg1 as Lazy<Activity?>
                val brightness_ = _capturedArg2 as MutableFloatState
                // With no activity, nothing is applied, not even the remembered brightness state.
                val activity = activityContext_.value ?: return Unit
                brightness_.floatValue = brightness

                // Example: a brightness of 0.5 gives 127 after truncation, so the window receives
                // about 0.498; values outside 0 to 1 are clamped to the 0–255 range first.
                val brightnessValue = (brightness * 255).toInt().coerceIn(0, 255)
                val window = activity.window
                val layoutParams = window.attributes
                layoutParams.screenBrightness = brightnessValue / 255f
                // The attributes must be assigned back to the window for the new brightness to
                // take effect.
                window.attributes = layoutParams
                return Unit
            }
            12 -> {
                val coordinates = p1 as LayoutCoordinates
                val enabledDir = _capturedArg1 as Alignment
                val anchoredDraggableState = _capturedArg2 as AnchoredDraggableState<Any>
                val width = coordinates.size.width.toFloat()
                // Swiping is toward the start edge only when the alignment is CenterStart; any
                // other alignment puts the anchor at positive width.
                val endX = if (enabledDir == Alignment.CenterStart) -width else width
                val newAnchors = DraggableAnchors(SwipeAnchors(endX))
                val current = anchoredDraggableState.offset
                // A NaN offset means the state has not been positioned yet, so the current target
                // is kept instead of searching for the closest anchor.
                val newTarget = if (current.isNaN()) {
                    anchoredDraggableState.targetValue
                } else {
                    // Otherwise the new target is the anchor nearest the current offset, falling
                    // back to the existing target when none is found.
                    newAnchors.closestAnchor(current) ?: anchoredDraggableState.targetValue
                }
                anchoredDraggableState.updateAnchors(newAnchors, newTarget)
                return Unit
            }
            13 -> {
                val productData = p1 as ProductData
                val paymentState_ = _capturedArg2 as MutableState<PaymentState>
                val purchaseInfo = paymentState_.value
                // The product is looked up by id among the payment state's entries; a null map or
                // no match ends the click with no event and no purchase.
                val productPrice = purchaseInfo.productMap?.entries?.find { it.key.productId == productData.id }
                if (productPrice == null) return Unit
                appEventLog("pay_coins_click", params = EntryParams(productPrice, 22))
                val price = productPrice.value.price.toString()
                // The price is sent as a string under af_revenue.
                EventTracker.Companion.instance.trackEvent("addCart", "af_revenue" to price)
                val productDetail = productPrice.key
                val purchaseViewModel = _capturedArg1 as PurchaseViewModel
                // The purchase starts with the matched entry's key, the same object whose
                // productId matched.
                PurchaseViewModel.startPurchase(purchaseViewModel, productDetail)
                return Unit
            }
            14 -> {
                val effectScope = p1 as DisposableEffectScope
                val lifecycle_ = _capturedArg2 as Lifecycle
                val observer = _capturedArg1 as RewardAdViewModel
                // Ads are refreshed before the observer is attached, and the returned result
                // carries both the lifecycle and the observer.
                observer.refreshAds()
                lifecycle_.addObserver(observer)
                return LifecycleDisposeResult(lifecycle_, observer, 1)
            }
            15 -> {
                val lazyColumnScope = p1 as LazyListScope
                val dialogScope = _capturedArg1 as DialogScope
                val cacheSizeText = _capturedArg2 as String
                // The four items are always added in this fixed order: header, cache clearing with
                // the dialog scope and size text, note, then footer.
                lazyColumnScope.item(content = SettingsComposables.headerItem)
                lazyColumnScope.item(
                    content = ClearCacheItem(dialogScope, cacheSizeText)
                )
                lazyColumnScope.item(content = SettingsComposables.noteItem)
                lazyColumnScope.item(content = SettingsComposables.footerItem)
                return Unit
            }
            16 -> {
                val effectScope = p1 as DisposableEffectScope
                val activity = _capturedArg1 as Activity
                val dialogScope = _capturedArg2 as DialogScope
                // An activity maps to at most one dialog scope, and put replaces any earlier scope
                // for the same activity.
                RewardAdManager.activityDialogs.put(activity, dialogScope)
                return DisposeResult(activity, 1)
            }
            else -> {
                // Any caseIndex outside 0 to 16, including a negative one, lands here and places
                // both placeables at the origin, the second with a zIndex of 0.
                val placementScope = p1 as Placeable.PlacementScope
                val imageMeasurable = _capturedArg1 as Placeable
                val descMeasurable = _capturedArg2 as Placeable
                with(placementScope) { imageMeasurable.place(0, 0) }
                with(placementScope) { descMeasurable.place(0, 0, 0.0f) }
                return Unit
            }
        }
    }
}
