/*
 * Drives Premium purchases. On creation the view model loads the plans into SubsPurchaseStates and
 * refreshes the user. verifyPurchase turns a tapped plan into the ProductDetail in choosing. The
 * Stripe and PayPal paths clear choosing, create a server order and poll it with awaitPaid,
 * falling back to Google Play when no order is made. GooglePurchaseLauncher sends the chosen plan
 * straight to Play Billing.
 */
package app.comics

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.billing.ProductDetail
import com.britevo.comics.model.dto.UserReqModel
import com.wnacgtag.comics.common.model.ComicData
import com.wnacgtag.comics.common.model.SubscriptionData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.mp.KoinPlatform
import u0.Logger

/** The view model of the payment-type choice of a subscription. */
typealias PurchaseTypeViewModel = SubscriptionViewModel

/**
 * Premium: the plans on sale, the one picked, and its purchase through Stripe, PayPal or Google
 * Play. The membership is the server's to grant once it has the payment.
 */
class SubscriptionViewModel : ViewModel() {
    private val api: ShopApi = KoinPlatform.getKoin().get()
    val orderRepo = OrderRepository(api)
    val user = UserViewModel()

    val stripeEnabled = true
    val paypalEnabled = true
    val googleEnabled = true
    val payType = mutableStateOf<String?>(null)

    val states = mutableStateOf<SubsPurchaseStates?>(null)
    val premiumComics = mutableStateOf(emptyList<ComicData>())
    val selected = mutableStateOf<SubscriptionData?>(null)

    /** The plan whose payment type the user is choosing, if any. */
    val choosing = mutableStateOf<ProductDetail?>(null)

    /** Set once the server has granted the membership bought here: the success screen shows. */
    val subscribed = mutableStateOf(false)

    init {
        viewModelScope.launch {
            val plans = withContext(Dispatchers.IO) {
                runCatching { api.plans(UserReqModel(UserViewModel.uid)).execute().body()?.data }.onFailure(Logger::log).getOrNull()
            } ?: return@launch
            val permanent = plans.permanent?.let { PlanName(it.productId) to it }
            // associateBy keeps the last plan for a repeated product id, and its map keeps
            // insertion order, which gives plans() the server's order.
            states.value = SubsPurchaseStates(null, plans.subs.associateBy { it.productId }, permanent, plans.premiumFreeComics)
            premiumComics.value = plans.premiumComics
        }
        user.refresh()
    }

    /** The plans in sale order, the permanent pass last. */
    fun plans(): List<SubscriptionData> {
        val states = states.value ?: return emptyList()
        return states.subsDetails.orEmpty().values.map { SubscriptionData.Normal(it.productId, it.period, it.price) } +
            listOfNotNull(states.permanentDetail?.second?.let { SubscriptionData.Permanent(it.productId, it.price) })
    }

    fun selectPayType(type: String) {
        payType.value = type
    }

    /** Waits up to [rounds] × 6 s for the server to see the order paid, then takes the membership it granted. */
    suspend fun awaitPaid(orderId: String, rounds: Int) {
        // Example: Stripe passes 11 rounds, about 66 s, and PayPal 31, about 186 s. Every query
        // waits its 6 s first, and running out of rounds leaves the order pending and subscribed
        // false.
        repeat(rounds) {
            delay(6000L)
            val order = withContext(Dispatchers.IO) { orderRepo.queryOrder(orderId, "subs") }
            if (order != null && order.isSuccessOrder()) {
                orderRepo.clearPending()
                user.refresh()
                subscribed.value = true
                return
            }
        }
    }
}

/** Starts the purchase of the plan sold under [token] (a plan's product id): asks how to pay for it. */
suspend fun verifyPurchase(vm: SubscriptionViewModel, token: String) {
    // Normal plans match on token and the permanent pass on its product id; with no match the
    // function returns and choosing keeps its old value.
    val plan = vm.plans().firstOrNull { (it as? SubscriptionData.Normal)?.token == token || (it as? SubscriptionData.Permanent)?.productId == token }
    vm.choosing.value = when (plan) {
        is SubscriptionData.Normal -> ProductDetail(plan.productId, plan.price)
        is SubscriptionData.Permanent -> ProductDetail(plan.productId, plan.price)
        null -> return
    }
}

/** Subscribes through Stripe; when Stripe cannot take the order, through Google Play. */
suspend fun stripeSubsPurchase(productDetail: ProductDetail, vm: PurchaseTypeViewModel, payload: String) =
    subsPurchase(productDetail, vm, payload, "stripe", 11)

/** Subscribes through PayPal; when PayPal cannot take the order, through Google Play. */
suspend fun paypalSubsPurchase(productDetail: ProductDetail, vm: PurchaseTypeViewModel, payload: String) =
    subsPurchase(productDetail, vm, payload, "paypal", 31)

private suspend fun subsPurchase(productDetail: ProductDetail, vm: PurchaseTypeViewModel, payload: String, payType: String, rounds: Int) {
    // choosing is cleared first, so the payment-type choice closes whatever happens next.
    vm.choosing.value = null
    // A null order, whether refused by the server or failed, sends the same product and payload to
    // Google Play instead, without polling.
    val order = withContext(Dispatchers.IO) { vm.orderRepo.requestOrder(productDetail.productId, payType, "subs") }
        ?: return GooglePurchase.start(productDetail, payload)
    // requestOrder already opened the pay URL; only the id is needed to poll.
    vm.awaitPaid(order.first, rounds)
}

/** Subscribes to the plan being chosen through Google Play. */
object GooglePurchaseLauncher {
    fun launch(vm: PurchaseTypeViewModel, payload: String) {
        // Nothing launches unless a plan is being chosen; choosing is cleared before the flow
        // starts.
        val productDetail = vm.choosing.value ?: return
        vm.choosing.value = null
        GooglePurchase.launchPurchase(productDetail, payload)
    }
}
