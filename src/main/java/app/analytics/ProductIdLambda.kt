/*
 * Writes at most one product id into an analytics parameter builder, under the key productId.
 */
package app.analytics

import app.util.BundleBuilder

/** Kind 8: an event's product id parameter; a null id adds none. */
class ProductIdLambda(private val productId: String?, private val kind: Int) : (BundleBuilder) -> Unit {
    override fun invoke(params: BundleBuilder) {
        productId?.let { params.put("productId", it) }
    }
}
