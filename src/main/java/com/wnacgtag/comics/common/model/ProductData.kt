package com.wnacgtag.comics.common.model

/**
 * A coin package on sale, by its store product id: the coins it brings, its bonus and price. A
 * special pack also has the price it is marked down from and the time its offer ends.
 */
data class ProductData(
    val id: String,
    val coins: Int = 0,
    val bonus: Int = 0,
    val price: String = "",
    val originalPrice: String = "",
    val endTime: Long = 0,
)
