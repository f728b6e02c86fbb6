/*
 * Builds the Premium page from a SubscriptionViewModel that holds the plans, the selection, the
 * purchase flags and the Premium comics; the screen only reads and writes that state. A Box stacks
 * the scrolling page, then the payment sheet, then the success screen, and one remembered
 * subscribe action serves every buy button.
 */
package app.vip

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelStoreOwner
import app.billing.ProductDetail
import app.comic.ComicLauncher
import app.comic.PlanConfirmAction
import app.comics.SubsPaymentOptionsContent
import app.comics.SubscriptionViewModel
import app.comics.UserViewModel
import app.manga.ui.SubscriptionHandler
import app.toast.Toaster
import app.ui.main.WalletInitializer
import kotlin.jvm.internal.Ref

/**
 * Premium, as its page and as the home's Premium tab ([onBack] null): the plans with the default
 * one picked, the subscribe button, the terms and the Premium comics; then the payment sheet of
 * the plan being bought, and the success screen once the server has granted the membership.
 */
@Composable
fun PremiumScreen(onBack: (() -> Unit)? = null) {
    val context = LocalContext.current
    // The context must be a ViewModelStoreOwner; the view model is fetched once and reused.
    val vm = remember { (context as ViewModelStoreOwner).WalletInitializer<SubscriptionViewModel>() }
    val plans = vm.plans()
    // Runs again whenever plans changes, but only picks a default while nothing is selected, so
    // the user's choice survives a refresh.
    LaunchedEffect(plans) { if (vm.selected.value == null) SubscriptionPicker(vm.selected, plans).pick() }
    // The account does not tell a permanent pass from a subscription, so none is assumed.
    val subscribe = remember(vm) {
        // Remembered per view model; resource errors are resolved through the context before
        // showing, plain messages are shown as they are, and the handler is told whether this is
        // the home tab.
        PlanConfirmAction(vm.selected, { false }, { Toaster.show(context.getString(it)) }, { Toaster.show(it) }) { SubscriptionHandler(2, vm, onBack == null)(it) }
    }
    Box(Modifier.fillMaxSize()) {
        PremiumBackground {
            LazyColumn(Modifier.fillMaxSize(), contentPadding = PaddingValues(bottom = 24.dp), verticalArrangement = Arrangement.spacedBy(16.dp)) {
                // The back button exists only on the standalone page.
                onBack?.let { item { IconButton(it) { Icon(Icons.AutoMirrored.Filled.ArrowBack, "Back", tint = Color.White) } } }
                item { PremiumHeaderItem.invoke(this) }
                // The list reads the selection through a getter and writes a new one back to the
                // view model.
                item { SubscriptionList(plans, { vm.selected.value }) { vm.selected.value = it } }
                item { SubscribeButtonItem.invoke(this) }
                // The Join Premium header and PremiumBanner's button both subscribe to the picked plan.
                item { Box(Modifier.clickable(onClick = subscribe)) { JoinPremiumHeader(this@item) } }
                item { PremiumBanner(subscribe) }
                item { AutoRenewalNoticeItem.invoke(this) }
                item(content = PremiumSlotContent.ITEM_CONTENT)
                val comics = vm.premiumComics.value
                // The recommendations section is left out entirely when there are no Premium
                // comics.
                if (comics.isNotEmpty()) item {
                    VipRecommendsContent("VIP recommends", "Free for Premium members", comics, { ComicLauncher.openDetail(it.mangaId) }, DispatchFunction0({ mapOf("list" to "premium") }, 26)::invoke)
                }
            }
        }
        // The payment sheet shows while a plan is being chosen; tapping the dim clears it.
        vm.choosing.value?.let { plan ->
            Overlay({ vm.choosing.value = null }) {
                SubsPaymentOptionsContent(plan.price.toFloat(), vm, plan.productId, UserViewModel.uid, Ref.ObjectRef<ProductDetail>().apply { element = plan })
            }
        }
        // Both a dim tap and the success screen's own callback clear the flag and close it.
        if (vm.subscribed.value) Overlay({ vm.subscribed.value = false }) { showSuccess { vm.subscribed.value = false } }
    }
}

/** Content over a dimmed screen; a tap on the dim closes it. */
@Composable
private fun Overlay(onDismiss: () -> Unit, content: @Composable () -> Unit) {
    // 60% black covers the whole screen, and the content is centred with 16dp around it.
    Box(Modifier.fillMaxSize().background(Color.Black.copy(alpha = 0.6f)).clickable(onClick = onDismiss), Alignment.Center) {
        Box(Modifier.padding(16.dp).clickable(enabled = false) {}) { content() }
    }
}
