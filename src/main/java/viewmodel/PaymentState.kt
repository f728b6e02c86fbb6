/*
 * Holds the payment screen's data: each package mapped to its price, and the actions the screen
 * accepts.
 */
package viewmodel

import app.billing.ProductDetail

/** The coin packages on sale with their prices, null until loaded. */
data class PaymentState(val productMap: Map<ProductDetail, Price>?)

data class Price(val price: Float)

/** What the payment screen is asked to do. */
sealed class PaymentAction {
    /** Load the packages again, as after a purchase. */
    data object Refresh : PaymentAction()
}
