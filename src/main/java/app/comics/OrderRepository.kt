/*
 * Wraps the shop API's order calls for hosted checkout. requestOrder creates the order, stores its
 * id in the observable pendingOrder and opens the pay URL; queryOrder lets a caller poll the same
 * order, and clearPending ends the wait. Both calls go through answer, which logs exceptions and
 * refusals and turns them into null.
 */
package app.comics

import androidx.compose.runtime.mutableStateOf
import billing.HostedCheckout
import com.britevo.comics.model.dto.BaseResp
import com.britevo.comics.model.dto.OrderReqModel
import com.britevo.comics.model.dto.stripe.StripeOrderRespModel
import retrofit2.Call
import u0.Logger

/**
 * The orders paid through Stripe or PayPal. An order is made on the server, unpaid, and its
 * checkout page is opened; the server learns from the payment service when it is paid. The last
 * order made stays pending until a purchase job sees it paid.
 */
class OrderRepository(private val api: ShopApi) {
    /** The id of the order waiting for its payment, if any. */
    val pendingOrder = mutableStateOf<String?>(null)

    /** Blocking. Makes an order of [productId] ("goods" or "subs") paid with [payType]; null when the server refuses it. */
    fun requestOrder(productId: String, payType: String, type: String): Pair<String, String?>? {
        val order = answer(api.createOrder(OrderReqModel(UserViewModel.uid, productId, payType, type))) ?: return null
        val orderId = order.orderId ?: return null
        pendingOrder.value = orderId
        // An order without a pay URL is still stored as pending and returned, but no page is
        // opened.
        order.payUrl?.let { HostedCheckout.open(payType, it) }
        return orderId to order.payUrl
    }

    /** Blocking. The order as the server knows it now; null when it cannot be asked. */
    fun queryOrder(orderId: String, type: String): StripeOrderRespModel? =
        answer(api.queryOrder(OrderReqModel(UserViewModel.uid, type = type, orderId = orderId)))

    fun clearPending() {
        pendingOrder.value = null
    }

    private fun <T> answer(call: Call<BaseResp<T>>): T? {
        val answer = runCatching { call.execute().body() }.onFailure(Logger::log).getOrNull()
        // The server's message is logged only when data is missing.
        return answer?.data ?: null.also { answer?.message?.let(Logger::log) }
    }
}
