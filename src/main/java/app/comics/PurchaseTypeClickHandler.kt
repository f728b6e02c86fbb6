/*
 * Acts as the click callback for subscription pay types. Every click is logged with the type in
 * the event name and payType "subs". Stripe and PayPal run in the view model's scope, Google
 * starts at once, and any other type is only logged.
 */
package app.comics

import androidx.lifecycle.viewModelScope
import analytics.EventTracker
import app.billing.ProductDetail
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

class PurchaseTypeClickHandler(
    private val price: Float,
    private val viewModel: PurchaseTypeViewModel,
    private val productId: String,
    private val payload: String,
    private val productResult: Ref.ObjectRef<ProductDetail>,
) : (String) -> Unit {
    override fun invoke(type: String) {
        EventTracker.instance.trackEvent(
            "paystr_dialog_click_$type",
            "productId" to productId,
            "price" to price.toString(),
            "payType" to "subs"
        )
        when (type) {
            "stripe" -> {
                viewModel.viewModelScope.launch {
                    // productResult.element is read at click time, so a product assigned to the
                    // ref after this handler was built is still used.
                    stripeSubsPurchase(productResult.element, viewModel, payload)
                }
            }

            "paypal" -> {
                viewModel.viewModelScope.launch {
                    paypalSubsPurchase(productResult.element, viewModel, payload)
                }
            }

            "google" -> GooglePurchaseLauncher.launch(
                vm = viewModel, payload = payload,
            )
        }
    }
}
