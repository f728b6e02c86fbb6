/*
 * Composes the Mine tab as one lazy column over a themed background, with a dialog host drawn on
 * top. The user and subscription view models are fetched once from the context, and the user is
 * refreshed when the tab enters composition. Every navigation action is a route string handed to
 * AppRouter. The Premium card's button depends on membership: members go to the Premium page, and
 * others get an upsell dialog whose choices also lead there or to a comic's details.
 */
package app.premium.gem

import android.content.Intent
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelStoreOwner
import app.comics.ListItemContent
import app.compose.asContent
import app.comic.ComicLauncher
import app.comics.SubscriptionViewModel
import app.comics.UserViewModel
import app.vip.PremiumDialog
import app.dispatch.AppRouter
import app.manga.ui.VisibilityContent
import app.ui.ClockInThemeBrushes
import app.ui.main.WalletInitializer
import com.britevo.comics.activity.SettingActivity
import com.google.firebase.auth.FirebaseAuth
import com.toonwave.toonapp.R
import dialog.DialogScope

/**
 * The Mine tab: the account, the Premium card (for a non-member it opens the upsell dialog), the
 * wallet and daily tiles, and a card with the invite code, invitations, about and settings.
 * VipLazyListBuilder lays out the same list, with LazyItemBlock as its Premium card.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun MineContent() {
    val context = LocalContext.current
    // The context must be a ViewModelStoreOwner or this cast throws. remember fetches the view
    // model only on first composition.
    val user = remember { (context as ViewModelStoreOwner).WalletInitializer<UserViewModel>() }
    // as? passes null when the context is not an Activity, instead of throwing.
    val dialogs = remember { DialogScope(context as? android.app.Activity) }
    // The Unit key makes refresh run once when the tab enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) { user.refresh() }
    // open returns a lambda for each route, so nothing navigates until that lambda runs. For
    // example, open("/pages/wallet") navigates only when the wallet tile is tapped.
    val open = { path: String -> { AppRouter.navigateTo(path, context) } }
    val settings = { context.startActivity(Intent(context, SettingActivity::class.java)) }
    val premium = open("/pages/premium")
    val plans = remember { (context as ViewModelStoreOwner).WalletInitializer<SubscriptionViewModel>() }
    // The upsell: what Premium brings and its featured comics, then the Premium page.
    val upsell = {
        dialogs.show {
            // Every choice dismisses the dialog before acting. Picking a comic opens its detail
            // page and the Premium action opens the Premium page. The comics are read through a
            // lambda, so the dialog sees the latest list.
            PremiumDialog(Modifier, { plans.premiumComics.value }, { dismiss(); ComicLauncher.openDetail(it.mangaId) }, { dismiss(); premium() }, ::dismiss)
        }
    }
    Box(Modifier.fillMaxSize().background(ClockInThemeBrushes.brush("cl_mine_bg"))) {
        LazyColumn(Modifier.fillMaxSize(), contentPadding = PaddingValues(16.dp)) {
            // stickyHeader keeps the settings header pinned at the top while the rest scrolls.
            stickyHeader { with(StickyHeaderContent(settings)) { invoke() } }
            item {
                // The current Firebase user is read when this item composes. With nobody signed
                // in, the header shows Guest.
                val account = FirebaseAuth.getInstance().currentUser
                // Case 1 selects the account header. isVip is passed as a function reference, so
                // it is asked each time the header composes.
                VisibilityContent({ account?.displayName ?: "Guest" }, { "ID: ${UserViewModel.uid}" }, user::isVip, 1).asContent<@Composable (Any?) -> Unit>()(null)
            }
            item { VipComposables.redeemSectionFooter() }
            item {
                // LazyItemBlock(kind 1) shows the same card.
                if (user.isVip()) {
                    // Members get a card that opens the Premium page; everyone else gets one that
                    // opens the upsell dialog.
                    LabeledBanner(stringResource(R.string.plus_center), "Premium member", stringResource(R.string.go_premium), premium)
                } else {
                    LabeledBanner(value = "Unlimited Reading Comics", onButtonClick = upsell)
                }
            }
            item { VipComposables.expirySectionFooter() }
            item { WalletRewardItem(open("/pages/wallet"), open("/pages/task")).invoke(this) }
            item { VipComposables.walletSectionFooter() }
            // The card is split across four items. The first and last round the top and bottom
            // corners, and the middle rows have square corners, so together they look like one
            // card.
            LazyScopeHelper.sectionEdgeItem(this, Modifier.padding(top = 16.dp), RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp), ListItemContent(dialogs, 1))
            LazyScopeHelper.sectionItem(this, VipSectionContent(open("/pages/invite"), 0))
            LazyScopeHelper.sectionItem(this, VipSectionContent(open("/pages/about"), 1))
            LazyScopeHelper.sectionEdgeItem(this, Modifier.padding(bottom = 16.dp), RoundedCornerShape(bottomStart = 16.dp, bottomEnd = 16.dp), VipSectionContent(settings, 2))
        }
        // The host is drawn after the list in the same Box, so dialogs appear above the list.
        dialogs.Host()
    }
}
