/*
 * Draws the coin shop from one remembered PurchaseViewModel: a balance bar, an optional
 * pending-order banner, the special packs, then a LazyColumn built by LazyListBuilder. Every
 * package tap goes through onSelect, which finds the product in the payment state's product map
 * before starting a purchase. While vm.choosing holds a product, a dimmed overlay offers the
 * payment methods.
 */
package app.shop

import androidx.activity.ComponentActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import analytics.EventTracker
import app.comics.PaymentOptions
import components.EntryParams
import tracking.appEventLog
import app.dispatch.AppRouter
import app.ui.main.WalletInitializer
import app.vip.DispatchFunction0
import com.wnacgtag.comics.common.model.ProductData
import app.reader.LazyListBuilder
import viewmodel.PurchaseViewModel

/**
 * The recharge list: the balance, the special pack with its countdown, the first-recharge offer
 * apart from the other coin packages, and the payment sheet of the package picked.
 * DispatchLambda(13) starts a purchase the same way.
 */
@Composable
fun RechargeContent(activity: ComponentActivity) {
    val vm = remember { activity.WalletInitializer<PurchaseViewModel>() }
    val selectItem = remember { mutableStateOf<ProductData?>(null) }
    // vm.products is read inside derivedStateOf, so both derived lists are recomputed when the
    // products change, not on every recomposition.
    val firstRecharge = remember { derivedStateOf { DispatchFunction0({ vm.products.value }, 17)() } }
    val products = remember { derivedStateOf { DispatchFunction0({ vm.products.value }, 16)() } }
    val onSelect = select@{ product: ProductData ->
        val productPrice = vm.paymentState.value.productMap?.entries?.find { it.key.productId == product.id } ?: return@select
        appEventLog("pay_coins_click", params = EntryParams(productPrice, 22))
        // Both events are sent before the purchase starts and carry the price found in the map.
        EventTracker.instance.trackEvent("addCart", "af_revenue" to productPrice.value.price.toString())
        PurchaseViewModel.startPurchase(vm, productPrice.key)
    }
    Box(Modifier.fillMaxSize()) {
        Column(Modifier.fillMaxSize()) {
            TopAppBar(
                title = { Text("Balance: ${vm.user.coinBalance()} coins") },
                navigationIcon = { IconButton({ activity.finish() }) { Icon(Icons.AutoMirrored.Filled.ArrowBack, "Back") } },
            )
            vm.orderRepo.pendingOrder.value?.let {
                Text("Your order is waiting for its payment; the coins come once it is paid.", Modifier.fillMaxWidth().background(Color(0xFFFFF2C9)).padding(16.dp, 8.dp), Color(0xFFB3921E))
            }
            // The special packs sit above the LazyColumn, so they stay put while the list scrolls,
            // and the list gets only the height they leave.
            vm.specialProducts.value.forEach { SpecialPackCard(it, onSelect) }
            val list = LazyListBuilder(selectItem, firstRecharge, products, { AppRouter.navigateTo("/pages/task", activity) }, vm::refreshState, onSelect)
            LazyColumn(Modifier.fillMaxSize(), content = list::invoke)
        }
        // Drawn after the Column inside the Box, so the overlay covers the whole page; tapping the
        // dim backdrop sets choosing to null, which hides it.
        vm.choosing.value?.let { product ->
            Box(Modifier.fillMaxSize().background(Color.Black.copy(alpha = 0.5f)).clickable { vm.choosing.value = null }, Alignment.BottomCenter) {
                Box(Modifier.padding(16.dp).clickable(enabled = false) {}) {
                    // The chosen method name goes to vm.pay with the product; the price is passed
                    // as a Float.
                    PaymentOptions(null, product.price.toFloat(), listOf("stripe", "paypal", "google"), null, {}) { vm.pay(it, product) }
                }
            }
        }
    }
}
