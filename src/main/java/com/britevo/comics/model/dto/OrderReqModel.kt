package com.britevo.comics.model.dto

/** Makes an order of a product, paid with payType ("stripe", "paypal"), or asks after one by its id. */
data class OrderReqModel(
    val uid: String,
    val productId: String? = null,
    val payType: String? = null,
    val type: String? = null,
    val orderId: String? = null,
)
