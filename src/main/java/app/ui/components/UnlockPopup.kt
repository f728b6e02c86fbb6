/*
 * Builds a chapter-unlock popup in Compose with a header image, a title, an info banner chosen by
 * premium status, two pay-option badges, optional overlay and promo rows, a coin balance badge and
 * an image-backed unlock button. Most inputs arrive as lambdas that are invoked during
 * composition. unlockedState is a shared State that decides which badge is selected, whether the
 * overlay and promo rows show, and which action the unlock button fires. The button's click lambda
 * reads that state and the balance when tapped, not when composed.
 */
package app.ui.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.dp
import app.ui.components.showBalanceBadge
import app.ui.components.OverlayContent
import app.ui.components.PromoContent
import com.toonwave.toonapp.R
import numeric.roundToWhole
import richtext.AnnotatedTextHelper
import widget.StrokeText

@Composable
fun UnlockPopup(
    isPremium: () -> Boolean,
    onUpgradeClick: () -> Unit,
    discountFraction: () -> Float,
    onUnlockAll: () -> Unit,
    isEnabled: () -> Boolean,
    coinBalance: () -> Int,
    onBuy: () -> Unit,
    unlockedState: State<Boolean>,
    onDismiss: () -> Unit,
    onConfirm: () -> Unit,
    chapterPrice: () -> Int,
    onRestore: () -> Unit,
    onPayForOneChapter: () -> Unit,
    totalChapters: () -> Int,
    onPayForAllChapters: () -> Unit,
    isPromoVisible: () -> Boolean,
    overlayContent: () -> Unit,
    overlayLabel: () -> String,
    promoText: () -> String,
    promoImage: () -> Int,
    promoPrice: () -> String,
    onPromoCta: () -> Unit,
    buttonLabel: () -> String
) {


    // Box stacks its children, so the header image sits behind the Column that follows, and the
    // column's content is drawn over it.
    Box(modifier = Modifier) {
        // HEADER
        Image(
            painter = painterResource(R.drawable.pic_pay_popup_head),
            contentDescription = null,
            modifier = Modifier.fillMaxWidth().align(Alignment.TopCenter),
            contentScale = ContentScale.FillWidth
        )

        // The navigation bar inset is applied first and the fixed paddings inside it, so the
        // bottom content stays clear of the system bar.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .navigationBarsPadding()
                .padding(horizontal = 16.dp)
                .padding(top = 20.dp, bottom = 16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = "Unlocking\nChapter",
                color = Color.White,
                fontSize = 32.sp,
                fontWeight = FontWeight.Bold,
                lineHeight = 40.sp,
                modifier = Modifier.padding(vertical = 8.dp),
                style = TextStyle(
                    shadow = Shadow(
                        color = Color.Black.copy(alpha = 0.20f),
                        offset = Offset(2f, 5f),
                        blurRadius = 10f
                    )
                )
            )
            // When isPremium() returns true, the banner shows the upgrade string marked selected
            // and tapping calls onUpgradeClick; otherwise it shows the discount banner wired to
            // onUnlockAll.
            if (isPremium()) {
                InfoSurface(
                    selected = true,
                    text = AnnotatedTextHelper.fromString(
                        stringResource(R.string.upgrade_to_premium_to_get_free_read)
                    ),
                    onClick = onUpgradeClick,
                )
            } else {
                // The fraction becomes a whole percentage before formatting: a discountFraction()
                // of 0.25 gives 25 after roundToWhole, which fills the string's format
                // placeholder. The regex and the two colors go to AnnotatedTextHelper.highlight
                // with that text.
                InfoSurface(
                    text = AnnotatedTextHelper.highlight(
                        text = stringResource(R.string.unlocked_all_chapters_at_once_is_d_off).format(roundToWhole(discountFraction() * 100)),
                        keyPattern = "@([^<]+?)@",
                        keyClr = Color(0xFFD69027),
                        defClr = Color(0xFFFF5B29)
                    ),
                    onClick = onUnlockAll,
                )
            }

            Column(
                modifier = Modifier
                    .padding(top = 4.dp)
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(12.dp))
                    .background(Color.White)
                    .padding(14.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp),
                horizontalAlignment = Alignment.Start
            ) {
                // The two badges split on unlockedState.value: false selects the single-chapter
                // option and true selects the all-chapters option, so exactly one is highlighted
                // at a time.
                UnlockChapterBadge(
                    modifier = Modifier,
                    title = stringResource(R.string.pay_for_one_chapter),
                    price = chapterPrice(),
                    selected = !unlockedState.value,
                    onClick = onPayForOneChapter
                )
                // Only this badge receives the discount fraction, and its price argument comes
                // from totalChapters().
                UnlockChapterBadge(
                    modifier = Modifier,
                    title = stringResource(R.string.pay_for_all_chapters),
                    price = totalChapters(),
                    discount = discountFraction(),
                    selected = unlockedState.value,
                    onClick = onPayForAllChapters
                )
            }

            // The overlay and promo slots share this 24 dp row and sit at opposite ends under
            // SpaceBetween. Both hide while the all-chapters option is selected.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(24.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                // Qualified calls use the scope-free overload and its default transitions
                androidx.compose.animation.AnimatedVisibility(visible = !unlockedState.value) {
                    OverlayContent(overlayContent, overlayLabel)
                }
                // isPromoVisible() gates composition itself, so when it returns false the promo
                // slot is not composed at all rather than animated out.
                if (isPromoVisible())
                    androidx.compose.animation.AnimatedVisibility(visible = !unlockedState.value) {
                        PromoContent(
                            promoText, promoImage, promoPrice, onPromoCta
                        )
                    }
            }
            // Shows coinBalance() with onBuy as its action, and passes isEnabled() as the
            // isLoading flag.
            showBalanceBadge(
                modifier = Modifier,
                isLoading = isEnabled(),
                balance = coinBalance(),
                onActionClick = onBuy
            )
            // Remembered so the same interaction source survives recomposition; with indication
            // set to null below, taps show no ripple.
            val interactionSourceBuy = remember { MutableInteractionSource() }
            // The click lambda is rebuilt only when one of the keyed inputs changes identity.
            // Because it reads unlockedState.value and calls coinBalance() and chapterPrice() at
            // tap time, it acts on current values even between rebuilds.
            val onUnlockClick = remember(coinBalance, unlockedState, onDismiss, onUnlockAll, onConfirm, chapterPrice, onRestore) {
                {
                    // Branch order matters: the all-chapters selection wins regardless of balance.
                    // Otherwise a balance of 30 against a price of 30 calls onConfirm, while 29
                    // falls through to dismiss the popup first and then call onRestore.
                    when {
                        unlockedState.value -> onUnlockAll()
                        coinBalance() >= chapterPrice() -> onConfirm()
                        else -> {
                            onDismiss()
                            onRestore()
                        }
                    }
                }
            }
            // UNLOCK BUTTON STACK
            Box(
                modifier = Modifier
                    .height(IntrinsicSize.Max)
                    .clip(CircleShape)
                    .clickable(interactionSource = interactionSourceBuy, indication = null, onClick = onUnlockClick),
                contentAlignment = Alignment.Center
            ) {
                // IntrinsicSize.Max on the enclosing Box takes its height from the children's
                // largest intrinsic height, so the full-width artwork and the centered label share
                // one height.
                Image(
                    painter = painterResource(R.drawable.pic_pay_popup_btn),
                    contentDescription = null,
                    modifier = Modifier
                        .fillMaxWidth()
                )
                // The label is held to one line with an ellipsis, so buttonLabel() text wider than
                // the space is cut off rather than wrapped.
                StrokeText(
                    modifier = Modifier,
                    text = buttonLabel(),
                    color = Color.White,
                    strokeColor = Color(0xFF941963),
                    strokeWidth = 2f,
                    fontSize = 16.sp,
                    lineHeight = 18.sp,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis
                )
            }
        }
    }
}
