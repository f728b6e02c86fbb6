/*
 * Goods response with new and special product lists; success defaults to false.
 */
package com.britevo.comics.model.dto

data class GoodsModel(
    val newProducts: List<Product> = emptyList(),
    val specialProducts: List<Product> = emptyList(),
    val success: Boolean = false,
)
