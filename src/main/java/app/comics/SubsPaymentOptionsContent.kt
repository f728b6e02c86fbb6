/*
 * Shows subscription pay options, listing enabled providers in the fixed order stripe, paypal,
 * google. Selection goes to the view model, and purchase clicks go to a PurchaseTypeClickHandler.
 * If no flag is set, the provider list is empty.
 */
package app.comics

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.billing.ProductDetail
import kotlin.jvm.internal.Ref

@Composable
fun SubsPaymentOptionsContent(
    price: Float,
    viewModel: PurchaseTypeViewModel,
    productId: String,
    payload: String,
    productResult: Ref.ObjectRef<ProductDetail>
) {
    val providers = listOfNotNull(
        if (viewModel.stripeEnabled) "stripe" else null,
        if (viewModel.paypalEnabled) "paypal" else null,
        if (viewModel.googleEnabled) "google" else null
    )
    // Keyed on viewModel, so the same lambda is kept across recompositions until the view model
    // changes.
    val onClick = remember(viewModel) {
        { type: String -> viewModel.selectPayType(type) }
    }
    PaymentOptions(
        null,
        price,
        providers,
        null,
        onClick,
        PurchaseTypeClickHandler(
            price,
            viewModel,
            productId,
            payload,
            productResult
        )
    )
}
