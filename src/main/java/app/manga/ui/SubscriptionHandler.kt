/*
 * Picks its job by kind. Kinds 0 and 1 combine a Boolean state with the stored flag. Any other
 * kind handles a tapped subscription option: it starts purchase verification on the view model's
 * scope, logs one of two click events chosen by the stored flag, and records an add-to-cart event
 * with the price.
 */
package app.manga.ui

import android.content.res.Resources
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.lifecycle.viewModelScope
import app.analytics.ProductIdLambda
import app.comics.SubscriptionViewModel
import app.comics.verifyPurchase
import com.wnacgtag.comics.common.model.SubscriptionData
import kotlinx.coroutines.launch

class SubscriptionHandler(
    val kind: Int,
    val vm: Any?,
    val state: Boolean,
) : Function1<Any?, Any?> {

    /**
     * This constructor fixes kind 0, so vm must be a State holding a Boolean.
     */
    constructor(state: Boolean, vm: State<*>) : this(0, vm, state)

    override fun invoke(item: Any?): Any? {
        when (kind) {
            0 -> {
                item as Resources
                val gate = vm as State<Boolean>
                // The result is true unless the gate is set and the stored flag is false; for
                // example, gate true and state false give false.
                return !gate.value || state
            }

            1 -> {
                item as Resources
                val gate = vm as MutableState<Boolean>
                return !gate.value || state
            }

            else -> {
                val sub = item as SubscriptionData
                val vm = vm as SubscriptionViewModel
                val home = state
                val productId: String? = when (sub) {
                    is SubscriptionData.Normal -> {
                        val token = sub.token
                        // Verification runs asynchronously in the view model's scope, so invoke
                        // returns before it finishes, and clearing the view model cancels it.
                        vm.viewModelScope.launch {
                            verifyPurchase(vm, token)
                        }
                        sub.productId
                    }
                    is SubscriptionData.Permanent -> {
                        val productId = sub.productId
                        vm.viewModelScope.launch {
                            verifyPurchase(vm, productId)
                        }
                        sub.productId
                    }
                    else -> null
                }
                // Subscription types other than Normal and Permanent get a price of 0.0 and a null
                // product id.
                val priceLong: Any? = when (sub) {
                    is SubscriptionData.Normal -> sub.price
                    is SubscriptionData.Permanent -> sub.price
                    else -> 0.0f
                }
                // The stored flag chooses between the two click event names.
                if (home) {
                    app.analytics.EventTracker.logEvent(
                        "homepay_sub_click",
                        builder = ProductIdLambda(productId, 8),
                    )
                } else {
                    app.analytics.EventTracker.logEvent(
                        "pay_sub_click",
                        builder = ProductIdLambda(productId, 8),
                    )
                }
                analytics.EventTracker.instance.trackEvent("addCart", Pair("af_revenue", priceLong.toString()))
                return Unit
            }
        }
    }
}
