/*
 * Buys a coin product through Stripe by asking the server for an order, then polling it until it
 * succeeds or the tries run out. When no order is granted, it falls back to the Google purchase
 * flow. On success it clears the pending purchase, refreshes balance and state, sends a Refresh
 * action and logs analytics. On timeout it logs a failure and refreshes state. run suspends for
 * the whole poll.
 */
package app.comics

import analytics.EventTracker
import app.ads.RewardAdListener
import app.ads.RewardAdManager
import app.icons.ToastIcon
import app.toast.ToastData
import app.toast.Toaster
import com.britevo.comics.model.dto.stripe.StripeOrderRespModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import p0.ProductDetail
import utils.ActivityTracker
import viewmodel.PaymentAction
import viewmodel.PurchaseViewModel

class StripePurchaseJob(
    private val viewModel: PurchaseViewModel,
    private val productId: String,
    private val price: String,
    private val callback: ProductDetail,
    private val tag: String
) {
    suspend fun run() {
        val currentActivity = ActivityTracker.currentActivity()
        if (currentActivity != null) {
            RewardAdManager.find(currentActivity)
                ?.dispatch(RewardAdListener)
        }

        // 询问商品是否可以购买
        val result = withContext(Dispatchers.IO) {
            // A null result is taken as Stripe being unavailable; otherwise its first element is
            // the order id polled below.
            viewModel.orderRepo.requestOrder(productId, "stripe", "goods")
        }
        if (result == null) {
            Toaster.show(
                ToastData(
                    message = "Stripe Not Available Now, trying Google",
                    duration = 3000,
                    icon = ToastIcon.warning
                )
            )
            // Hands the same product and tag to the Google flow and returns, so no polling or
            // Stripe events follow.
            viewModel.googlePurchase.start(callback, tag)
            return
        }
        //订单 id
        val result1 = result.first
        // 2. 轮询订单状态
        var resp: StripeOrderRespModel? = null
        var suc = false
        // 0..10 is inclusive: 11 queries, each after a 6 s wait, so about 66 s before timeout,
        // much shorter than the PayPal job's 31 tries.
        for (i in 0..10) {
            // 每次查询前等待 6 秒
            delay(6000L)
            resp = withContext(Dispatchers.IO) {
                viewModel.orderRepo.queryOrder(result1, "coins")
            }
            // A null or not yet successful response moves on to the next try; resp keeps the last
            // one for the firstBuy check.
            if (resp != null && resp.isSuccessOrder()) {
                suc = true
                break
            }
        }
        if (suc) {
            viewModel.purchaseState.clearPending()
            viewModel.refreshBalance()
            viewModel.refreshState()
            viewModel.stateHolder.value.send(PaymentAction.Refresh)
            EventTracker.instance.trackEvent(
                "paystr_pay_success_stripe",
                "productId" to productId,
                "price" to price,
                "payType" to "coins"
            )
            // 依据 StripeOrderRespModel 中 firstBuy 字段判断是否首充，并触发后续逻辑
            if (resp?.firstBuy == true) {
                EventTracker.instance.trackEvent(
                    "firstRecharge",
                    "af_revenue" to price,
                    "af_currency" to "usa"
                )
            }
        } else {
            // stripe 轮询超时处理
            EventTracker.instance.trackEvent(
                "paystr_pay_failed_stripe",
                "productId" to productId,
                "price" to price,
                "payType" to "coins",
                "message" to "timeout"
            )
            // On timeout only the state is refreshed; balance and the pending purchase stay
            // untouched.
            viewModel.refreshState()
        }
    }
}
