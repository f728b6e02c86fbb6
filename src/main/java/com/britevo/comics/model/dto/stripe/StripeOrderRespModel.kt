/*
 * Describes a payment-service order; its status is compared with the PAID constant, and every
 * other value counts as unpaid.
 */
package com.britevo.comics.model.dto.stripe

/**
 * An order of the payment services (Stripe, PayPal) as the server knows it: made unpaid, with the
 * page where the user pays, and paid once the service has told the server so.
 */
data class StripeOrderRespModel(
    val orderId: String? = null,
    val payUrl: String? = null,
    val status: Int = 0,
    /** Whether this was the user's first paid coin order (the first recharge). */
    val firstBuy: Boolean? = null,
) {
    /**
     * Only status 1 is paid; 0, the default when status is absent, is not.
     */
    fun isSuccessOrder(): Boolean = status == PAID

    companion object {
        const val PAID = 1
    }
}
