/*
 * Holds four composable bodies chosen by kind: zone tabs labelled from the zone list, a swipe
 * banner, an ad dialog, and a surface that hosts the ad screen. The target and arg values are cast
 * to the types each kind expects, so a HomePageLambda built with mismatched arguments throws
 * ClassCastException when it is invoked. Kinds 1 and 2 remember the click lambdas they build, so
 * the same instance survives recompositions until the inputs it is keyed on change.
 */
package app.home

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material.Surface
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import com.wnacgtag.comics.common.model.HomeSwipe
import com.wnacgtag.comics.common.model.home.MModule
import com.wnacgtag.comics.common.model.home.MZone
import com.britevo.comics.activity.AdActivity
import app.ui.main.DialogScope
import app.ui.main.AdActionLambda
import app.ui.main.AdDialogActionLambda
import app.ui.main.AdDialog
import app.ui.main.AdScreenContent
import app.ui3.SwipeBanner
import app.manga.ui.BackgroundBrushes
import app.manga.ui.LazyItemContent
import kotlin.Unit

class HomePageLambda(val kind: Int, val target: Any, val arg: Any) : LazyItemContent {

    @androidx.compose.runtime.Composable
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
        when (kind) {
            0 -> {
                // Kind 0 ignores p1 to p3 and reads the zone list directly, so the tabs follow its
                // current value.
                val zones = arg as MutableState<List<MZone>>
                val pagerState = target as PagerState
                // Blank zone names fall back to the zone id
                val zoneId = zones.value.map { it.zoneName.takeIf { n -> n.isNotBlank() } ?: it.zoneId }
                ZoneTabs(pagerState, null, zoneId)
            }

            1 -> {
                val composer = p2 as Composer
                if ((p3 as Int and 0x51) != 16 || !composer.skipping) {
                    val swipes = (target as MModule).discoveryPageTemplate
                    composer.startReplaceableGroup(933274906)
                    val onClickSwipe = arg as (Any) -> Unit
                    val changed = composer.changed(onClickSwipe)
                    var rememberedValue = composer.rememberedValue()
                    if (changed || rememberedValue === Composer.Empty) {
                        // Kind 1 makes the forwarder cast each clicked item to HomeSwipe before
                        // passing it to the caller's callback.
                        rememberedValue = ClickForwarder(1, onClickSwipe)
                        composer.updateRememberedValue(rememberedValue)
                    }
                    val onClick = rememberedValue as (HomeSwipe) -> Unit
                    composer.endReplaceableGroup()
                    SwipeBanner(1.4204545f, swipes, onClick)
                } else {
                    composer.skipToGroupEnd()
                }
            }

            2 -> {
                val composer = p2 as Composer
                composer.startReplaceableGroup(1694783724)
                val content = target as AdActivity
                val contentChanged = composer.changedInstance(content)
                var rememberedValue = composer.rememberedValue()
                val empty = Composer.Empty
                if (contentChanged || rememberedValue === empty) {
                    rememberedValue = AdActionLambda(content, 2)
                    composer.updateRememberedValue(rememberedValue)
                }
                val onOkayClick = rememberedValue as () -> Unit
                composer.endReplaceableGroup()
                // The visible flag is read fresh on each composition rather than remembered.
                val isVisible = content.dialogVisible.value as Boolean
                composer.startReplaceableGroup(1694791878)
                // Both checks are joined with or so each one runs on every pass, keeping the
                // remembered slots aligned; the close action is rebuilt when either the activity
                // or arg changes.
                val changed = composer.changedInstance(content) or composer.changed(arg as AdActionLambda)
                var rememberedValue2 = composer.rememberedValue()
                if (changed || rememberedValue2 === empty) {
                    rememberedValue2 = AdDialogActionLambda(content, arg, 1)
                    composer.updateRememberedValue(rememberedValue2)
                }
                val onCloseClick = rememberedValue2 as () -> Unit
                composer.endReplaceableGroup()
                AdDialog(null, onOkayClick, isVisible, onCloseClick)
            }

            else -> {
                // This branch takes the padding values from p1, the composer from p2 and the
                // change flags from p3.
                val values = p1 as PaddingValues
                val composer = p2 as Composer
                val changed = p3 as Int
                // Example: with changed 0, dirty becomes 4 if the padding values changed and 2
                // otherwise; masked with 0x13 these give 0 and 2, neither of which is 18, so the
                // surface is composed.
                val dirty = if ((changed and 6) == 0) changed or (if (composer.changed(values)) 4 else 2) else changed
                if ((dirty and 0x13) != 18 || !composer.skipping) {
                    Surface(
                        color = BackgroundBrushes.surfaceColor(0.05f),
                        content = { AdScreenContent(values, target as DialogScope, arg as String)() }
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
        return Unit
    }
}
