/*
 * Sorts coin packages by their price strings, parsed as numbers.
 */
package shop

import com.wnacgtag.comics.common.model.ProductData

/** Orders coin packages by price, the cheapest first. */
class ProductDataComparator : Comparator<ProductData> {
    /**
     * An unparsable price counts as 0, so it sorts before "0.99".
     */
    override fun compare(a: ProductData, b: ProductData): Int =
        (a.price.toFloatOrNull() ?: 0f).compareTo(b.price.toFloatOrNull() ?: 0f)
}
