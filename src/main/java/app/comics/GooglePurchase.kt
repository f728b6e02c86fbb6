/*
 * Starts Play Billing's purchase flow for a product on the activity in front, passing the payload
 * along, and toasts the billing result's debug message when the response is not OK.
 */
package app.comics

import app.billing.ProductDetail
import app.toast.Toaster
import billing.PlayBilling
import utils.ActivityTracker

/** Buys a product through Google Play's purchase sheet; the payload goes with the purchase. */
object GooglePurchase {
    fun launchPurchase(productDetail: ProductDetail, payload: String?) {
        val activity = ActivityTracker.currentActivity() ?: return
        val result = PlayBilling.launchBillingFlow(activity, productDetail.productId, payload)
        if (result.responseCode != PlayBilling.OK) Toaster.show(result.debugMessage)
    }

    fun start(productDetail: ProductDetail, tag: String) = launchPurchase(productDetail, tag)
}
