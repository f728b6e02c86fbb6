/*
 * Casts any item to ProductData and returns its id; any other item, or null, makes the cast throw.
 */
package dk

import com.wnacgtag.comics.common.model.ProductData

/** Kind 5: a coin package's key in the recharge list, its product id. */
class ProductKeySelector(val kind: Int) : (Any?) -> Any {
    override fun invoke(product: Any?): Any = (product as ProductData).id
}
