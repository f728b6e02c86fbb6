package app.billing

/** A product as the stores sell it: its store product id and the price they ask. */
data class ProductDetail(val productId: String, val price: String)

/** What a store's purchase flow answered: its response code and, when paid, the purchase token. */
data class PurchaseResult(val responseCode: Int, val purchaseToken: String? = null)
