package app.vip

import androidx.compose.animation.a_2
import androidx.compose.animation.core.AnimationSpecKt
import androidx.compose.animation.core.EasingKt
import androidx.compose.animation.core.InfiniteTransition
import androidx.compose.animation.core.InfiniteTransitionKt
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.VectorConvertersKt
import androidx.compose.foundation.ClickableKt
import androidx.compose.foundation.ImageKt
import androidx.compose.foundation.interaction.InteractionSourceKt
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.OffsetKt
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.shape.RoundedCornerShapeKt
import androidx.compose.material.TextKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.ClipKt
import androidx.compose.ui.draw.DrawModifierKt
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorKt
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.LayoutKt
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.PainterResources_androidKt
import androidx.compose.ui.res.StringResources_androidKt
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnitKt
import com.toonwave.toonapp.R
import app.startup.DispatchLambda
import kotlin.jvm.internal.Intrinsics
import recompose.IndexedRecomposeLambda
import app.ui.ClockInThemeBrushes
import util.MapUtils

/**
 * Draws the premium promo: two rows of three benefits, then a button made of an image with a text
 * over it. function is handed to the button's click handling.
 */
fun PremiumBanner(i: Int, composer: Composer, function: Function0<Unit>) {
    val composerImpl: ComposerImpl
    composerImpl = composer.g(369408354)
    // When bits 1 to 3 of i are all zero, the result of composerImpl.y(function) fills them with 4
    // or 2. For example, i = 0 becomes 4 or 2, while i = 6 is kept as it is.
    val value = if ((i and 0xe) == 0) {
        (if (composerImpl.y(function)) 4 else 2) or i
    } else {
        i
    }
    // Under the 0xb mask only bit 1 may be set, as in 2 or 6. Any other value, such as 3, always
    // runs the body below.
    if ((value and 0xb) == 2 && composerImpl.h()) {
        composerImpl.D()
    } else {
        // Keys are drawable ids and values are string ids, and BenefitList reads both back as
        // Numbers. Because this is a map, a repeated icon would keep only one entry.
        val recommendIcons = MapUtils.mapOf(
            Pair(R.drawable.ic_vip_gems_pack, R.string.gems_pack),
            Pair(R.drawable.ic_vip_free_book, R.string.free_comics_for_premium),
            Pair(R.drawable.ic_vip_read_advance, R.string.read_in_advance)
        )
        val pairs = MapUtils.mapOf(
            Pair(R.drawable.ic_vip_ads_free, R.string.ads_free),
            Pair(R.drawable.ic_vip_sign, R.string.exclusive_logo),
            Pair(R.drawable.ic_vip_more, R.string.stay_tuned_for_more_privileges)
        )
        composerImpl.v(-674431907)
        var brushValue: Any? = composerImpl.w()
        val emptyValue: Any = Composer.Companion.a
        // The brush is built only while the stored slot still holds emptyValue, and is then
        // stored, so later passes reuse the same instance.
        if (brushValue === emptyValue) {
            // Stops sit at 0, 0.1, 0.8 and 1. The ends use Color.j and the band from 0.1 to 0.8
            // uses Color.f at 0.8 alpha, so the colour changes only over 0 to 0.1 and 0.8 to 1.
            brushValue = Brush.Companion.b(
                arrayOf(
                    Pair(0.0f, Color(Color.j)),
                    Pair(0.1f, Color(Color.b(Color.f, 0.8f))),
                    Pair(0.8f, Color(Color.b(Color.f, 0.8f))),
                    Pair(1.0f, Color(Color.j))
                ),
                0.0f,
                0.0f,
                14
            )
            composerImpl.p(brushValue)
        }
        val brush = brushValue as Brush
        composerImpl.S(false)
        val transition: InfiniteTransition = InfiniteTransitionKt.c("", composerImpl, 0)
        // Runs from 0 to 1.5 in 1500 ms, about 0.001 per millisecond, then restarts at 0 rather
        // than reversing. Anything reading it sees values up to 1.5, not just up to 1.
        val progressState = InfiniteTransitionKt.b(
            transition,
            0.0f,
            1.5f,
            VectorConvertersKt.a,
            AnimationSpecKt.a(
                AnimationSpecKt.d(1500, 0, EasingKt.c, 2),
                RepeatMode.Restart,
                0L,
                4
            ),
            "",
            composerImpl,
            0
        )
        val modifierCompanion = Modifier.Companion.b
        val paddingElement = SizeKt.e(modifierCompanion, 1.0f)
        val paddingModifier = PaddingKt.i(paddingElement, 0.0f, 40f, 0.0f, 20f, 5)
        val horizontalArrangement = Arrangement.a
        val arrangement = Arrangement.g(20.0f)
        val horizontal = Alignment.Companion.n
        composerImpl.v(-483455358)
        val columnPolicy = ColumnKt.a(arrangement, horizontal, composerImpl)
        composerImpl.v(-1323940314)
        val compositeKeyHash = composerImpl.P
        val persistedState = composerImpl.O()
        val constructor = ComposeUiNode.Companion.b
        val impl = LayoutKt.c(paddingModifier)
        composerImpl.B()
        if (composerImpl.O) {
            composerImpl.C(constructor)
        } else {
            composerImpl.o()
        }
        val measurePolicy = ComposeUiNode.Companion.f
        Updater.b(composerImpl, columnPolicy, measurePolicy)
        val persistentCompositionLocalMap = ComposeUiNode.Companion.e
        Updater.b(composerImpl, persistedState, persistentCompositionLocalMap)
        val setCompositeKeyHash = ComposeUiNode.Companion.g
        if (composerImpl.O || !Intrinsics.areEqual(composerImpl.w(), compositeKeyHash)) {
            a_2.h(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
        }
        a_2.j(0, impl, SkippableUpdater(composerImpl), composerImpl, 2058660585)
        // These are two separate rows, one per map, in this order. The column's 20 spacing
        // separates them from each other and from the button.
        BenefitList(recommendIcons, composerImpl, 0)
        BenefitList(pairs, composerImpl, 0)
        // The button takes half the available width and gets the rounded shape before the draw
        // lambda and click handling are added to it.
        val clipShape = ClipKt.a(
            SizeKt.e(
                modifierCompanion,
                0.5f
            ), RoundedCornerShapeKt.a()
        )
        composerImpl.v(-1293461147)
        val functionInv1 = composerImpl.J(progressState)
        var drawModifier: Any? = composerImpl.w()
        // The draw lambda holds progressState and brush. It is rebuilt when
        // composerImpl.J(progressState) returns true, and otherwise taken from the slot.
        if (functionInv1 || drawModifier === emptyValue) {
            drawModifier = DispatchLambda(6, progressState, brush)
            composerImpl.p(drawModifier)
        }
        composerImpl.S(false)
        var modifierResult: Modifier = DrawModifierKt.d(clipShape, drawModifier as Function1<DrawScope, Unit>)
        composerImpl.v(-1293440858)
        var state: Any? = composerImpl.w()
        // Created once and stored, so the same interaction source goes to the click handling on
        // every pass.
        if (state === emptyValue) {
            state = InteractionSourceKt.a()
            composerImpl.p(state)
        }
        composerImpl.S(false)
        val invScope = ClickableKt.b(
            modifierResult,
            state as MutableInteractionSource,
            null,
            false,
            null,
            function,
            28
        )
        val vertical = Alignment.Companion.e
        composerImpl.v(733328855)
        val boxPolicy = BoxKt.c(vertical, false, composerImpl)
        composerImpl.v(-1323940314)
        val compositeKeyHash2 = composerImpl.P
        val persistedState2 = composerImpl.O()
        val impl2 = LayoutKt.c(invScope)
        composerImpl.B()
        if (composerImpl.O) {
            composerImpl.C(constructor)
        } else {
            composerImpl.o()
        }
        Updater.b(composerImpl, boxPolicy, measurePolicy)
        Updater.b(composerImpl, persistedState2, persistentCompositionLocalMap)
        if (composerImpl.O || !Intrinsics.areEqual(composerImpl.w(), compositeKeyHash2)) {
            a_2.h(compositeKeyHash2, composerImpl, compositeKeyHash2, setCompositeKeyHash)
        }
        a_2.j(0, impl2, SkippableUpdater(composerImpl), composerImpl, 2058660585)
        ImageKt.a(
            PainterResources_androidKt.a(R.drawable.ic_premium_btn, composerImpl),
            null,
            null,
            null,
            null,
            0.0f,
            null,
            composerImpl,
            56,
            124
        )
        modifierResult = PaddingKt.h(OffsetKt.c(modifierCompanion, 0.0f, -1f, 1), 12f, 0.0f, 2)
        val textColor = ColorKt.d(4279634047L)
        val fontWeight = FontWeight.i
        val sp = TextUnitKt.b(20)
        val lineHeight = TextUnitKt.b(20)
        TextKt.b(
            StringResources_androidKt.a(
                R.string.subscribe_premium,
                composerImpl
            ),
            modifierResult,
            textColor,
            sp,
            null,
            fontWeight,
            null,
            0L,
            null,
            null,
            lineHeight,
            0,
            false,
            0,
            0,
            null,
            null,
            composerImpl,
            200112,
            6,
            130000
        )
        a_2.k(composerImpl, false, true, false, false)
        a_2.k(composerImpl, false, true, false, false)
    }
    val recomposeScope = composerImpl.U()
    if (recomposeScope != null) {
        // Stores the original i, not value, along with function, so a re-run starts from the
        // caller's flags.
        recomposeScope.d = PremiumRecomposeLambda(i, 0, function)
    }
}

/**
 * Lays out one row with a column per map entry, spaced 10 apart. Each column holds a 48 icon above
 * its label, spaced 8 apart. An empty map still emits the row, just with no columns.
 */
fun BenefitList(map: Map<*, *>, composer: Composer, i: Int) {
    val composerImpl = composer.g(-1906585304)
    val vertical = Alignment.Companion.j
    val horizontalArrangement = Arrangement.a
    val arrangement = Arrangement.g(10.0f)
    composerImpl.v(693286680)
    val modifierCompanion = Modifier.Companion.b
    val rowPolicy = RowKt.a(arrangement, vertical, composerImpl)
    composerImpl.v(-1323940314)
    val compositeKeyHash = composerImpl.P
    val persistedState = composerImpl.O()
    val constructor = ComposeUiNode.Companion.b
    val impl = LayoutKt.c(modifierCompanion)
    composerImpl.B()
    if (composerImpl.O) {
        composerImpl.C(constructor)
    } else {
        composerImpl.o()
    }
    Updater.b(composerImpl, rowPolicy, ComposeUiNode.Companion.f)
    Updater.b(composerImpl, persistedState, ComposeUiNode.Companion.e)
    val setCompositeKeyHash = ComposeUiNode.Companion.g
    if (composerImpl.O || !Intrinsics.areEqual(composerImpl.w(), compositeKeyHash)) {
        a_2.h(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
    }
    a_2.j(0, impl, SkippableUpdater(composerImpl), composerImpl, 2058660585)
    val nodeInstance = RowScopeInstance.a
    composerImpl.v(-571225530)
    val it = map.entries.iterator()
    while (it.hasNext()) {
        val entry = it.next()
        // Keys and values must be Numbers; a null or non-numeric entry fails the cast and throws
        // here.
        val iconRes = (entry.key as Number).toInt()
        val textRes = (entry.value as Number).toInt()
        val measuredNode = nodeInstance.b(modifierCompanion, 1.0f, true)
        val horizontal = Alignment.Companion.n
        val horizontalArrangement2 = Arrangement.a
        val arrangement2 = Arrangement.g(8.0f)
        composerImpl.v(-483455358)
        val columnPolicy = ColumnKt.a(arrangement2, horizontal, composerImpl)
        composerImpl.v(-1323940314)
        val compositeKeyHash2 = composerImpl.P
        val persistedState2 = composerImpl.O()
        val constructor2 = ComposeUiNode.Companion.b
        val impl2 = LayoutKt.c(measuredNode)
        composerImpl.B()
        if (composerImpl.O) {
            composerImpl.C(constructor2)
        } else {
            composerImpl.o()
        }
        Updater.b(composerImpl, columnPolicy, ComposeUiNode.Companion.f)
        Updater.b(composerImpl, persistedState2, ComposeUiNode.Companion.e)
        val setCompositeKeyHash2 = ComposeUiNode.Companion.g
        if (composerImpl.O || !Intrinsics.areEqual(composerImpl.w(), compositeKeyHash2)) {
            a_2.h(compositeKeyHash2, composerImpl, compositeKeyHash2, setCompositeKeyHash2)
        }
        a_2.j(0, impl2, SkippableUpdater(composerImpl), composerImpl, 2058660585)
        val iconModifier = SizeKt.n(modifierCompanion, 48f)
        val builtin = ContentScale.Companion.b
        ImageKt.a(
            PainterResources_androidKt.a(iconRes, composerImpl),
            "",
            iconModifier,
            null,
            builtin,
            0.0f,
            null,
            composerImpl,
            25016,
            104
        )
        val textColor = ClockInThemeBrushes.colorOf("cl_vip_benefit_text")
        val string = StringResources_androidKt.a(textRes, composerImpl)
        val lineHeight = TextUnitKt.b(14)
        val fontFamily = FontFamily.b
        TextKt.b(
            string,
            null,
            textColor,
            TextUnitKt.b(10),
            null,
            null,
            fontFamily,
            0L,
            null,
            TextAlign(3),
            lineHeight,
            0,
            false,
            2,
            0,
            null,
            null,
            composerImpl,
            3456,
            3078,
            121266
        )
        a_2.k(composerImpl, false, true, false, false)
    }
    a_2.k(composerImpl, false, false, true, false)
    composerImpl.S(false)
    val recomposeScope = composerImpl.U()
    if (recomposeScope != null) {
        // i is passed on unchanged, together with 6 and the same map.
        recomposeScope.d = IndexedRecomposeLambda(i, 6, map)
    }
}
