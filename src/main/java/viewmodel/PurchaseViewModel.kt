/*
 * Loads the shop's packages from ShopApi into Compose state. It tracks which package is waiting
 * for a payment-type choice and hands the chosen payment to a Stripe, PayPal or Google Play
 * purchase. startPurchase sets choosing; pay clears it, logs an analytics event and starts the
 * matching purchase. Refresh actions sent through stateHolder also clear choosing. The constructor
 * starts the action loop first, then the package and balance loads, all on viewModelScope, so they
 * stop when the view model is cleared.
 */
package viewmodel

import analytics.EventTracker
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.billing.ProductDetail
import app.comics.GooglePurchase
import app.comics.OrderRepository
import app.comics.PaypalPurchaseJob
import app.comics.ShopApi
import app.comics.StripePurchaseJob
import app.comics.UserViewModel
import com.britevo.comics.model.dto.GoodsListReqModel
import com.wnacgtag.comics.common.model.ProductData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.mp.KoinPlatform
import u0.Logger

/**
 * The coin shop: the packages on sale and their purchase, through Stripe, PayPal or Google Play.
 * A purchase is the server's to confirm; until it does, the balance stays as it was.
 */
class PurchaseViewModel : ViewModel() {
    /**
     * Taken from Koin at construction, so a ShopApi binding must exist before the first instance
     * is created.
     */
    private val api: ShopApi = KoinPlatform.getKoin().get()
    val orderRepo = OrderRepository(api)
    val purchaseState: OrderRepository get() = orderRepo
    val googlePurchase = GooglePurchase
    val billing = GooglePurchase

    /** The user's account, for the coin balance. */
    val user = UserViewModel()

    /** The packages on sale, null until loaded; the first-recharge offer among them. */
    val products = mutableStateOf<List<ProductData>?>(null)

    /** The special packs on offer, each until its end time. */
    val specialProducts = mutableStateOf(emptyList<ProductData>())
    val paymentState = mutableStateOf(PaymentState(null))

    /** The package whose payment type the user is choosing, if any. */
    val choosing = mutableStateOf<ProductDetail?>(null)

    /**
     * The buffer is unlimited, so a send never suspends and no action is dropped while the loop is
     * busy.
     */
    private val actions = Channel<PaymentAction>(Channel.UNLIMITED)
    val stateHolder: State<SendChannel<PaymentAction>> = mutableStateOf(actions)

    init {
        viewModelScope.launch {
            // This loop runs for as long as viewModelScope lives.
            for (action in actions) if (action == PaymentAction.Refresh) choosing.value = null
        }
        refreshState()
        refreshBalance()
    }

    fun refreshBalance() = user.refreshProfile()

    /** Loads the packages again: the first-recharge offer is gone once the user has recharged. */
    fun refreshState() {
        viewModelScope.launch {
            val goods = withContext(Dispatchers.IO) {
                // Runs the network call on IO. An exception is logged, and a null body or null
                // data also gives null. In either case the launch ends and the previous state is
                // kept.
                runCatching { api.goods(GoodsListReqModel(UserViewModel.uid)).execute().body()?.data }.onFailure(Logger::log).getOrNull()
            } ?: return@launch
            products.value = goods.newProducts
            specialProducts.value = goods.specialProducts
            // Both lists are merged and keyed by id and price string, with the value being that
            // string parsed as a Float; e.g. price "4.99" gives Price(4.99f). When two keys are
            // equal, the later entry wins.
            paymentState.value = PaymentState((goods.newProducts + goods.specialProducts).associate { ProductDetail(it.id, it.price) to Price(it.price.toFloat()) })
        }
    }

    suspend fun payWithStripe(productId: String, price: String, productDetail: ProductDetail, payload: String?) =
        StripePurchaseJob(this, productId, price, productDetail, payload.orEmpty()).run()

    suspend fun payWithPaypal(productId: String, price: String, productDetail: ProductDetail, payload: String?) =
        PaypalPurchaseJob(this, productId, price, productDetail, payload.orEmpty()).run()

    /** Pays for the package with the chosen type, as ComicDetailBlock's payment click (kind 0) does. */
    fun pay(type: String, productDetail: ProductDetail, payload: String? = null) {
        choosing.value = null
        // Destructured in ProductDetail's component order, id first and then price, matching how
        // refreshState builds it.
        val (productId, price) = productDetail
        EventTracker.instance.trackEvent("paystr_dialog_click_$type", "productId" to productId, "price" to price, "payType" to "coins")
        // Any type other than the three below only records the event. Stripe and PayPal run as
        // coroutines, while Google starts its billing flow directly.
        when (type) {
            "stripe" -> viewModelScope.launch { payWithStripe(productId, price, productDetail, payload) }
            "paypal" -> viewModelScope.launch { payWithPaypal(productId, price, productDetail, payload) }
            "google" -> billing.launchPurchase(productDetail, payload)
        }
    }

    companion object {
        /** Asks how to pay for the package. */
        fun startPurchase(vm: PurchaseViewModel, productDetail: ProductDetail) {
            vm.choosing.value = productDetail
        }
    }
}
