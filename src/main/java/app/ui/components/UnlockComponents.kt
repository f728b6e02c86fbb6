/*
 * Builds small Compose pieces for a chapter-unlock screen: tappable toggle rows, a pill badge, a
 * tinted info card, a fading wrapper around a reward panel and a selectable price card. Several
 * take state as lambdas such as checked, current, total and isVisible, and read them while
 * composing, so callers pass readers rather than fixed values. Most drawing is handed to helpers
 * such as FreeUnlockLabelContent, PremiumRowContent, AnimatedRewardPanel and GemRewardRow, whose
 * results are invoked here in place. UnlockChapterBadge layers GradientBadge over its price card
 * and takes its colors from ClockInThemeBrushes by string key.
 */
package app.ui.components

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.toonwave.toonapp.R

import app.ui.BackgroundBrushes
import app.ui.ClockInThemeBrushes
import app.ui.components.AnimatedRewardPanel
import app.ui.components.FreeUnlockLabelContent
import app.ui.components.GemRewardRow
import app.ui.components.PremiumRowContent
import app.ui.NumberRounder

/**
 * The whole row is tappable with no ripple, because indication is null. When current reaches
 * total, for example 3 of 3, the row counts as disabled and the icon and label turn light gray.
 * The row stays clickable in that state; only the tint changes.
 */
@Composable
fun VideoToggleRow(
    checked: () -> Boolean,
    current: () -> Int,
    total: () -> Int,
    onClick: () -> Unit
) {
    val currentCount = current()
    val totalCount = total()
    // The check uses >=, so a current count above total is treated as disabled too.
    val isDisabled = currentCount >= totalCount
    val res = if (isDisabled) Color.LightGray else Color.White
    Row(
        modifier = Modifier
            .height(24.dp)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null
            ) { onClick() },
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            painter = painterResource(id = R.drawable.ic_video),
            contentDescription = "",
            modifier = Modifier
                .size(16.dp),
            tint = res
        )

        // The label animates with promoAnim() whenever checked() flips. The target value arrives
        // in the content as it.
        AnimatedContent(
            checked(),
            label = "",
            transitionSpec = { promoAnim() }) {
            // The helper's result is invoked with the AnimatedContent scope, the checked target
            // and 0.
            FreeUnlockLabelContent(totalCount, currentCount, res)(this, it, 0)
        }
    }
}

/**
 * Tapping the row calls onClick, and the caller decides what checked() returns next. The check
 * mark animates in and out beside a fixed auto-pay label.
 */
@Composable
fun AutoPayRow(checked: () -> Boolean, onClick: () -> Unit) {
    Row(
        modifier = Modifier
            .height(24.dp)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null
            ) { onClick() },
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // When checked is false the content is just Unit, so the slot is empty and only the text
        // is left.
        AnimatedContent(checked(), label = "") {
            if (it) AutoSelect(
                modifier = Modifier
                    .padding(start = 1.dp, top = 0.dp)
                    .size(20.dp), true
            )
            else Unit
        }
        // The label color comes from BackgroundBrushes.textColor called with 0.6f.
        Text(
            stringResource(R.string.auto_pay), fontSize = 12.sp,
            color = BackgroundBrushes.textColor(
                0.6f
            ),
        )
    }
}

/**
 * Draws a pill with a horizontal purple gradient. The minimum width of 24dp keeps one- or
 * two-character text from collapsing to a sliver.
 */
@Composable
fun GradientBadge(
    modifier: Modifier,
    text: String
) {
    // remember has no keys, so the brush is built once and reused on every recomposition.
    val gradientBrush = remember {
        Brush.horizontalGradient(
            colors = listOf(
                Color(0xFFA472F2),
                Color(0xFF7D72F6)
            )
        )
    }

    // Clip and background come before padding, so the gradient fills the padded area as well.
    Box(
        modifier = modifier
            .widthIn(min = 24.dp)
            .clip(CircleShape)
            .background(gradientBrush)
            .padding(horizontal = 8.dp),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = text,
            fontSize = 12.sp,
            color = Color.White
        )
    }
}

/**
 * The caller's modifier goes to the inner PremiumRowContent, not the Surface. Size and padding
 * therefore apply inside the rounded pale-yellow background, and selected is passed on as isVip.
 */
@Composable
fun InfoSurface(
    modifier: Modifier = Modifier,
    selected: Boolean = false,
    text: AnnotatedString,
    onClick: () -> Unit
) {
    Surface(
        shape = RoundedCornerShape(8.dp),
        color = Color(0xFFFFFBDB),
        modifier =
            Modifier
    ) {
        PremiumRowContent(
            modifier = modifier,
            onClick = onClick,
            isVip = selected,
            title = text
        ).invoke()
    }
}

// onAction10 and onAction11 are accepted but not forwarded to the panel.
@Composable
fun RewardPanel(
    visibilityState: State<Boolean> = remember {
        // By default the state starts false and is remembered, so the same instance survives
        // recomposition when the caller passes none.
        mutableStateOf(false)
    },
    onClaim: () -> Float,
    onRewardTap: () -> Unit,
    onLevelUp: () -> Int,
    onOpenShop: () -> Unit,
    onFinish: () -> String,
    onMailbox: () -> Unit,
    onAction6: () -> Int = { 0 },
    onAction7: () -> Unit = {},
    onAction8: () -> Boolean = { false },
    onClose: () -> Boolean = { false },
    onAction10: () -> Unit = {},
    onAction11: () -> Unit = {},
    onHelp: () -> Boolean = { false },
    onRetry: () -> Unit = {},
    isVisible: () -> Boolean,
    onAction15: () -> String = { "" },
    onAction16: () -> String = { "" },
    onAction17: () -> Int = { 0 },
    onAction18: () -> String = { "" },
    onSkip: () -> Int = { 0 },
    onViewDetails: () -> Unit = {},
    onCollect: () -> Unit = {},
    onBonusTap: () -> Unit = {},
    onBonusClaim: () -> Unit = {},
    onShare: () -> Unit = {}
) {
    // Whether the panel appears is decided by isVisible(), not by visibilityState. visibilityState
    // is only handed on to the panel. The panel fades in and out over the full-size area.
    AnimatedVisibility(
        isVisible(),
        modifier = Modifier.fillMaxSize(),
        enter =
            fadeIn(),
        exit = fadeOut(),
    ) {
        // The panel's result is invoked with this AnimatedVisibility scope as its argument.
        AnimatedRewardPanel(
            onClose = onClose,
            onShare = onShare,
            visibilityState = visibilityState,
            onClaim = onClaim,
            onRetry = onRetry,
            onHelp = onHelp,
            onSkip = onSkip,
            onCollect = onCollect,
            onOpenShop = onOpenShop,
            onViewDetails = onViewDetails,
            onRewardTap = onRewardTap,
            onBonusTap = onBonusTap,
            onLevelUp = onLevelUp,
            onAction6 = onAction6,
            onAction7 = onAction7,
            onAction8 = onAction8,
            onAction15 = onAction15,
            onAction16 = onAction16,
            onAction17 = onAction17,
            onAction18 = onAction18,
            onMailbox = onMailbox,
            onBonusClaim = onBonusClaim,
            onFinish = onFinish
        ).invoke(this)
    }
}

/**
 * The discount is a fraction of the price. For example, price 100 and discount 0.2 give 100 × 0.8
 * = 80 as the shown price and "20% OFF" as the badge. The opt-in is needed for the clickable
 * Material Surface used below.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun UnlockChapterBadge(
    modifier: Modifier,
    title: String,
    price: Int,
    discount: Float = 0f,
    selected: Boolean,
    onClick: () -> Unit
) {
    val isSelected = selected
    // Price after applying the discount fraction, rounded to a whole number
    val actualPrice = remember(price, discount) {
        NumberRounder.round(price * (1f - discount)).toString()
    }

    // The percent is cut off with toInt, not rounded, so 0.155 gives 15.5, which shows as "15%
    // OFF".
    val discountText = remember(discount) {
        "${(discount * 100).toInt()}% OFF"
    }

    // Each of the three colors animates between its selected and unselected theme value when
    // selected changes. Reading .value in the Surface makes the card recompose on each animation
    // frame.
    val borderColor = animateColorAsState(
            targetValue = if (isSelected)
                ClockInThemeBrushes.color("cl_unlock_chapter_border_selected")
            else
                ClockInThemeBrushes.color("cl_unlock_chapter_border"),
            label = "")


    val bgColor = animateColorAsState(
            targetValue = if (isSelected)
                ClockInThemeBrushes.color("cl_unlock_chapter_bg_selected")
            else
                ClockInThemeBrushes.color("cl_unlock_chapter_bg"),
            label = "")

    val textColor =  animateColorAsState(
            targetValue = if (isSelected)
                ClockInThemeBrushes.color("cl_unlock_chapter_text_selected")
            else
                ClockInThemeBrushes.color("cl_unlock_chapter_text"),
            label = ""
        )

    // The Box fills the width and centers the card. The badge aligns to the Box's top-end corner,
    // not the card's.
    Box(
        modifier = Modifier.fillMaxWidth(),
        contentAlignment = Alignment.Center
    ) {

        Surface(
            modifier = Modifier,
            shape = RoundedCornerShape(12.dp),
            color = bgColor.value,
            border = BorderStroke(2.dp, borderColor.value),
            onClick = onClick,
        ) {
            // The child gets the original price as gemCount and the discounted price as subtitle.
            // The discount fraction is passed as alpha, and the text color is passed as a State,
            // so the child reads the animated value itself.
            GemRewardRow(
                title = title,
                subtitle = actualPrice,
                gemCount = price,
                alpha = discount,
                accentColorState =  textColor
            ).invoke()
        }

        // Discount badge, hidden when there is no discount
        GradientBadge(
            modifier = Modifier
                .align(Alignment.TopEnd)
                .offset(y = (-12).dp)
                .height(24.dp)
                .alpha(if (discount > 0f) 1f else 0f),
            text = discountText
        )
    }

}
