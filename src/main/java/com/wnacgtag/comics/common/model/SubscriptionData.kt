/*
 * Models the two kinds of Premium plan; a Normal plan's token defaults to its productId when no
 * separate token is given, and Permanent has no period.
 */
package com.wnacgtag.comics.common.model

/** A Premium plan: a renewing subscription over an ISO-8601 period, or the permanent pass. */
sealed class SubscriptionData {
    data class Normal(val productId: String, val period: String, val price: String, val token: String = productId) : SubscriptionData()

    data class Permanent(val productId: String, val price: String) : SubscriptionData()
}
