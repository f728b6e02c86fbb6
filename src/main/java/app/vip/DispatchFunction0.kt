/*
 * Wraps a zero-argument function and, on invoke, runs it and post-processes its result according
 * to the integer kind fixed at construction. Some kinds filter, search or test a list result. Kind
 * 26 passes the result as route parameters and opens the comics list page. Any other kind just
 * runs the function and returns Unit. The generic casts are unchecked, so the wrapped function
 * must return the type its kind expects.
 */
package app.vip

import com.wnacgtag.comics.common.model.ProductData
import router.Router
import shop.ProductDataComparator

class DispatchFunction0(
    val function: () -> Any?,
    val kind: Int
) : Function0<Any?> {
    override fun invoke(): Any? {
        when (kind) {
            11 ->{
                (function as Function0<Unit>).invoke()
                return true
            }
            16 ->{
                // The "new_coins_350" product is removed and the rest are sorted with
                // ProductDataComparator; a null list stays null.
                val call = function() as List<ProductData>?
                if (call != null) {
                    val finalList: List<ProductData> = call.filter { productData ->
                        productData.id != "new_coins_350"
                    }
                    return    finalList.sortedWith(ProductDataComparator())
                } else {
                    return  null
                }

            }
            17 ->{
                val call = function.invoke() as List<ProductData>?
                if (call != null) {
                    // Yields the "new_coins_350" product, or null when it is absent or the list is
                    // null.
                    return call.firstOrNull { it.id == "new_coins_350" }
                } else {
                    return null
                }
            }
            22 ->{
                val call = function.invoke() as List<String>?
                if (call != null) {
                    return  call
                } else {
                    return null
                }
            }
            24 ->{

                 val call = function.invoke() as List<String>?
                if (call != null) {
                    // A null list counts as not empty, so the result is false.
                    return call.isEmpty()
                } else {
                    return false
                }
            }
            25 ->{
                // The result must be a non-null collection here, since the cast has no null
                // branch.
                return ((function() as Collection<*>).isNotEmpty())
            }
            26 ->{

                val navigator = Router.build("/pages/comics/list")
                // The function's result becomes the route parameters before the title extra is
                // added and navigation starts.
                navigator.withParams(function.invoke())
                navigator.extras.putString(
                    "title",
                    "🔥Hot Comics"
                )
                navigator.navigation(null)
                return Unit
            }
            else ->{

                function.invoke()
                return Unit
            }
        }
    }
}
