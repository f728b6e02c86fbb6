/*
 * Works out from the reader view model whether a chapter must be bought, which chapters are still
 * locked and what they cost, and passes that to RewardPanel as lambdas and state. The panel's
 * callbacks lead back to the view model, the router or the reward ads. ChapterAdListener completes
 * the ad path by unlocking the chapter once the reward is earned.
 */
package app.reader

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import app.actions.ContextAction
import app.comics.NeedPurchase
import app.dispatch.AppRouter
import androidx.lifecycle.viewModelScope
import app.ads.RewardAdListener
import app.ads.RewardAdRequest
import app.comics.ReaderViewModel
import app.comics.RewardAdViewModel
import com.britevo.comics.model.po.ChapterPo
import kotlinx.coroutines.launch
import app.ui.components.RewardPanel
import com.toonwave.toonapp.R

/**
 * The unlock popup over the reader while the chapter being opened must be bought: with coins for this
 * chapter or all locked ones, a reward ad, or Premium for a Premium comic; too few coins lead to the wallet.
 * RewardPanel hands its arguments to UnlockPopup in order, so each is named here by what it is there.
 */
@Composable
fun UnlockSheet(screen: ReaderScreen, ads: RewardAdViewModel) {
    val viewModel = screen.viewModel
    // Any other purchase state, such as PurchaseReady, gives null here, and a null chapter keeps
    // the panel hidden.
    val need = viewModel.purchaseState.value as? NeedPurchase
    val chapter = need?.buyingChapter
    // Remembered per chapter, so each new chapter to buy starts with the single-chapter choice.
    val allSelected = remember(chapter) { mutableStateOf(false) }
    val context = LocalContext.current
    // -1 stands in for the chapter index when nothing is to be bought.
    val onPremium = remember(viewModel, chapter) { ContextAction(1, context, chapter?.chapterIdx ?: -1, viewModel.mangaId, viewModel) }
    // Locked chapters have a price and are not bought: prices 3, 0 and 5, with the 5-coin chapter
    // bought, leave one locked chapter, so allPrice is 3.
    val locked = viewModel.chapterData.chapters.value.orEmpty()
        .filter { it.chapterPrices > 0 && it.chapterIdx !in viewModel.purchased.value }
    val allPrice = locked.sumOf { it.chapterPrices }
    // Labels follow the selection: with allSelected true and allPrice 3, the button reads Unlock
    // all for 3 coins. The reward ad is launched in the view model's scope, so it is not tied to
    // this composable.
    RewardPanel(
        isVisible = { chapter != null },
        onClose = { viewModel.chapterData.comics.value?.vipBook == true }, // isPremium: a Premium comic is free to members
        onShare = onPremium, // onUpgradeClick
        onClaim = { 0f }, // discountFraction: all chapters cost the sum of their prices
        onRetry = { viewModel.unlockAllWithCoins() }, // onUnlockAll
        onHelp = { viewModel.user.profile.value == null }, // isEnabled: the balance is still loading
        onSkip = { viewModel.user.coinBalance() }, // coinBalance
        onCollect = { AppRouter.navigateTo("/pages/wallet", context) }, // onBuy
        visibilityState = allSelected, // unlockedState: all chapters selected
        onOpenShop = { viewModel.dismissPurchase() }, // onDismiss
        onViewDetails = { chapter?.let(viewModel::unlockWithCoins) }, // onConfirm
        onAction6 = { chapter?.chapterPrices ?: 0 }, // chapterPrice
        onRewardTap = { // onRestore: too few coins
            viewModel.sendEvent("Not enough coins")
            AppRouter.navigateTo("/pages/wallet", context)
        },
        onBonusTap = { allSelected.value = false }, // onPayForOneChapter
        onLevelUp = { allPrice }, // totalChapters: the price of all locked chapters
        onAction7 = { allSelected.value = true }, // onPayForAllChapters
        onAction8 = { false }, // isPromoVisible: no offer in the reader
        onMailbox = { // overlayContent: a reward ad instead of coins
            chapter?.let { viewModel.viewModelScope.launch { ads.showRewardAdDelayed(RewardAdRequest(ChapterAdListener(viewModel, it))) } }
        },
        onAction15 = { "Watch an ad to unlock" }, // overlayLabel
        onAction16 = { "" }, // promoText
        onAction17 = { R.drawable.ic_gems_mid }, // promoImage
        onAction18 = { "" }, // promoPrice
        onBonusClaim = {}, // onPromoCta
        onFinish = { if (allSelected.value) "Unlock all for $allPrice coins" else "Unlock for ${chapter?.chapterPrices ?: 0} coins" }, // buttonLabel
    )
}

/** A reward ad watched to the end in the reader unlocks the chapter it was played for. */
class ChapterAdListener(val readerVM: ReaderViewModel, val chapter: ChapterPo) : RewardAdListener() {
    /**
     * The chapter unlocked is the one captured when the ad was requested, not whichever chapter is
     * pending when the reward arrives.
     */
    override suspend fun onRewarded() = readerVM.unlockWithAd(chapter)
}
