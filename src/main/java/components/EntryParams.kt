/*
 * Adds two parameters for a coin-package entry to a bundle builder: the product id from the
 * entry's key and the price, as a string, from its value.
 */
package components

import app.billing.ProductDetail
import app.util.BundleBuilder
import viewmodel.Price

/** Kind 22: an event's parameters for a coin package, its product id and price. */
class EntryParams(private val entry: Map.Entry<ProductDetail, Price>, private val kind: Int) : (BundleBuilder) -> Unit {
    override fun invoke(params: BundleBuilder) {
        params.put("productId", entry.key.productId)
        params.put("price", entry.value.price.toString())
    }
}
