package dk

import com.wnacgtag.comics.common.model.ProductData

/** Kind 5: a coin package's key in the recharge list, its product id. */
class ProductKeySelector(val kind: Int) : (Any?) -> Any {
    override fun invoke(p1: Any?): Any = (p1 as ProductData).id
}
