/*
 * Builds a premium promotion block: two rows of benefit icons with labels, then a half-width
 * subscribe button that runs the supplied callback on tap. PremiumBanner keeps a gradient brush
 * and an endlessly repeating animated value and hands both, the value as a State, to a
 * DispatchLambda that draws over the button's content. BenefitList turns each map entry, a
 * drawable id keyed to a string id, into one equal-width column.
 */
package app.vip

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.InfiniteTransition
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.runtime.remember
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import com.toonwave.toonapp.R
import app.startup.DispatchLambda
import kotlin.jvm.internal.Intrinsics
import androidx.compose.ui.unit.dp
import app.ui.ClockInThemeBrushes

@Composable
fun PremiumBanner(function: Function0<Unit>) {
        // mapOf keeps insertion order, so icons show left to right as listed; a repeated drawable
        // id would keep only its last label.
        val recommendIcons = mapOf(
            Pair(R.drawable.ic_vip_gems_pack, R.string.gems_pack),
            Pair(R.drawable.ic_vip_free_book, R.string.free_comics_for_premium),
            Pair(R.drawable.ic_vip_read_advance, R.string.read_in_advance)
        )
        val pairs = mapOf(
            Pair(R.drawable.ic_vip_ads_free, R.string.ads_free),
            Pair(R.drawable.ic_vip_sign, R.string.exclusive_logo),
            Pair(R.drawable.ic_vip_more, R.string.stay_tuned_for_more_privileges)
        )
        // The brush is built on the first pass only, and is then
        // stored, so later passes reuse the same instance.
        val brush = remember {
            // Stops sit at 0, 0.1, 0.8 and 1. The ends are transparent and the band from 0.1 to 0.8
            // is white at 0.8 alpha, so the colour changes only over 0 to 0.1 and 0.8 to 1.
            Brush.horizontalGradient(
                *arrayOf(
                    Pair(0.0f, Color.Transparent),
                    Pair(0.1f, Color.White.copy(alpha = 0.8f)),
                    Pair(0.8f, Color.White.copy(alpha = 0.8f)),
                    Pair(1.0f, Color.Transparent)
                ),
            )
        }
        val transition: InfiniteTransition = rememberInfiniteTransition("")
        // The value climbs linearly from 0 to 1.5 over 1500 ms, 1.0 per second, then jumps back to
        // 0; at 750 ms it reads 0.75 and at 1200 ms it reads 1.2.
        val progressState = transition.animateFloat(
            0.0f,
            1.5f,
            infiniteRepeatable(
                tween(1500, 0, LinearEasing),
                RepeatMode.Restart,
            ),
            "",
        )
        // Padding is 40 dp at the top and 20 dp at the bottom, with a 20 dp gap between the two
        // benefit rows and the button; children are centred, which centres the half-width button.
        Column(
            Modifier.fillMaxWidth().padding(top = 40.dp, bottom = 20.dp),
            verticalArrangement = Arrangement.spacedBy(20.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
        BenefitList(recommendIcons)
        BenefitList(pairs)
        // The button takes half the parent width; CircleShape on a wider box gives rounded ends,
        // and because clip comes first it also bounds whatever the later modifiers draw.
        val clipShape = (
            Modifier.fillMaxWidth(
                0.5f
            ).clip(CircleShape)
        )
        // The draw lambda holds progressState and brush. It is rebuilt when
        // progressState changes, and otherwise remembered.
        val drawModifier = remember(progressState) {
            // The State object itself is passed on, so this composable does not read the animated
            // value during composition.
            DispatchLambda(6, progressState, brush)
        }
        val drawnShape = clipShape.drawWithContent(drawModifier as ContentDrawScope.() -> Unit)
        // Remembered so the same interaction source survives recomposition.
        val state = remember {
            MutableInteractionSource()
        }
        // Indication is null, so a tap shows no ripple; any tap on the button calls function.
        val buttonModifier = drawnShape.clickable(
            state as MutableInteractionSource,
            null,
            onClick = function
        )
        Box(buttonModifier, Alignment.Center) {
        // ContentScale.Fit scales the button art to fit without cropping, and the Box centres the
        // label over it; the null content description leaves the art out of accessibility text.
        Image(
            painterResource(R.drawable.ic_premium_btn),
            null,
            Modifier,
            Alignment.Center,
            ContentScale.Fit,
            1.0f,
            null,
        )
        // Moved up by 1 dp and inset 12 dp at left and right.
        val modifierResult = Modifier.offset(y = (-1).dp).padding(horizontal = 12.dp)
        val textColor = Color(0xFF16087F)
        val fontWeight = FontWeight.Bold
        val sp = 20.sp
        val lineHeight = 20.sp
        // Bold 20 sp on a 20 sp line height, with no line limit, and clipped rather than
        // ellipsised if it overflows.
        Text(
            stringResource(
                R.string.subscribe_premium,
            ),
            modifierResult,
            textColor,
            sp,
            null,
            fontWeight,
            null,
            TextUnit.Unspecified,
            null,
            null,
            lineHeight,
            TextOverflow.Clip,
            true,
            Int.MAX_VALUE,
            1,
            null,
        )
        }
        }
}

/**
 * Lays out one row in the map's iteration order; keys and values must be Numbers holding drawable
 * and string resource ids, or the casts below throw.
 */
@Composable
fun BenefitList(map: Map<*, *>) {
    Row(horizontalArrangement = Arrangement.spacedBy(10.dp), verticalAlignment = Alignment.Top) {
    val it = map.entries.iterator()
    while (it.hasNext()) {
        val entry = it.next()
        val iconRes = (entry.key as Number).toInt()
        val textRes = (entry.value as Number).toInt()
        // weight(1f) splits the row evenly: three entries on a 300 dp row get (300 − 2×10) / 3 ≈
        // 93.3 dp each.
        Column(
            Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
        val iconModifier = Modifier.size(48.dp)
        val builtin = ContentScale.Fit
        Image(
            painterResource(iconRes),
            "",
            iconModifier,
            Alignment.Center,
            builtin,
            1.0f,
            null,
        )
        // The label colour comes from a theme lookup by key, not from a fixed value.
        val textColor = ClockInThemeBrushes.colorOf("cl_vip_benefit_text")
        val string = stringResource(textRes)
        val lineHeight = 14.sp
        val fontFamily = FontFamily.Default
        // Centred 10 sp text on a 14 sp line height, wrapped to at most two lines and clipped
        // beyond that.
        Text(
            string,
            Modifier,
            textColor,
            10.sp,
            null,
            null,
            fontFamily,
            TextUnit.Unspecified,
            null,
            TextAlign.Center,
            lineHeight,
            TextOverflow.Clip,
            true,
            2,
            1,
            null,
        )
        }
    }
    }
}
