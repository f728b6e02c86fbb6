package app.vip

import androidx.compose.animation.a_2
import androidx.compose.foundation.BackgroundKt
import androidx.compose.foundation.layout.AspectRatioKt
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.IntrinsicKt
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.material.TextKt
import androidx.compose.runtime.Applier
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShapeKt
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.LayoutKt
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnitKt
import image.ImageModel
import imagecard.ImageCardKt
import kotlin.jvm.internal.Intrinsics
import app.ui.ClockInThemeBrushes

/**
 * Draws a card: the image at desiredAspectRatio, with the title laid over it on a mask colour.
 */
class RecommendCardContent(
    val desiredAspectRatio: Float,
    val imageData: ImageModel,
    val title: String,
) : Function2<Composer, Int, Unit> {
    override operator fun invoke(composer: Composer, i: Int) {
        // The body is skipped only when (i and 0xb) == 2 and composer.h() is true. So i = 2 or 6
        // can skip, while i = 3 never does.
        if ((i and 0xb) == 2 && composer.h()) {
            composer.D()
        } else {
            // IntrinsicSize.Max makes the box width follow its children's maximum intrinsic width
            // rather than the full incoming width.
            val width: Modifier =
                IntrinsicKt.a(Modifier.Companion.b, IntrinsicSize.Max)
            composer.v(733328855)
            val measurePolicy1 = BoxKt.c(Alignment.Companion.a, false, composer)
            composer.v(-1323940314)
            val compositeKeyHash = composer.F()
            val localMap = composer.n()
            val constructor = ComposeUiNode.Companion.b
            val genericContainer = LayoutKt.c(width)
            if (composer.i() !is Applier<*>) {
                ComposablesKt.a()
            }
            composer.B()
            if (composer.e()) {
                composer.C(constructor)
            } else {
                composer.o()
            }
            Updater.b(composer, measurePolicy1, ComposeUiNode.Companion.f)
            Updater.b(composer, localMap, ComposeUiNode.Companion.e)
            val setCompositeKeyHash = ComposeUiNode.Companion.g
            if (composer.e() || !Intrinsics.areEqual(composer.w(), compositeKeyHash)) {
                a_2.g(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
            }
            a_2.i(0, genericContainer, SkippableUpdater(composer), composer, 2058660585)
            val boxScope = BoxScopeInstance.a
            val ratio = desiredAspectRatio
            val imageModel = imageData
            val contentDescription1 = ""
            // The image is added first, so the title added next sits over it inside the box.
            ImageCardKt.ImageCard(
                imageModel,
                contentDescription1,
                AspectRatioKt.a(Modifier.Companion.b, ratio),
                ContentScale.Companion.a,
                composer,
                1572920,
                4024
            )
            // The mask is the title's own background, so its height follows the title's lines plus
            // the 8 padding. No separate node draws the mask.
            val maskModifier = BackgroundKt.b(
                boxScope.b(SizeKt.e(Modifier.Companion.b, 1.0f), Alignment.Companion.g),
                ClockInThemeBrushes.colorOf("cl_vip_recommends_card_mask"),
                RectangleShapeKt.a
            )
            val paddedModifier = PaddingKt.g(maskModifier, 8f, 8f)
            val fontWeight = FontWeight.i
            val text = title
            val modifier1 = paddedModifier
            val textColor = Color.f
            // The title uses a 14 font on a 16 line height, drawn in Color.f on the mask.
            val fontSize = TextUnitKt.b(14)
            val lineHeight = TextUnitKt.b(16)

            TextKt.b(
                text,
                modifier1,
                textColor,
                fontSize,
                null,
                fontWeight,
                null,
                0L,
                null,
                null,
                lineHeight,
                2,
                false,
                1,
                0,
                null,
                null,
                composer,
                200064,
                3126,
                119760
            )
            androidx.compose.material.a_2.F(composer)
        }
    }
}
