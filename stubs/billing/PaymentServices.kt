// Stand-ins for the payment services, which are not rebuilt: Google Play Billing's purchase sheet
// and the Stripe and PayPal checkout pages. Each opens for the product or order and the user never
// pays: Play answers that the purchase was not made, and no checkout tells the server that an
// order is paid, so orders stay unpaid and nothing is bought.
package billing

import android.app.Activity
import sdklog.SdkLog

/** What Play's purchase flow answered. */
class BillingResult(val responseCode: Int, val debugMessage: String)

object PlayBilling {
    const val OK = 0
    const val USER_CANCELED = 1

    fun launchBillingFlow(activity: Activity, productId: String, payload: String?): BillingResult {
        SdkLog.add("Play Billing", "purchase sheet for $productId on ${activity.javaClass.simpleName}, not paid")
        // Always USER_CANCELED, with no sheet shown; Play Billing shows the sheet and reports the
        // outcome to the PurchasesUpdatedListener.
        return BillingResult(USER_CANCELED, "The purchase was not completed")
    }
}

/** The Stripe and PayPal checkout pages. */
object HostedCheckout {
    fun open(payType: String, payUrl: String) {
        SdkLog.add(payType, "checkout page $payUrl opened, not paid")
    }
}
