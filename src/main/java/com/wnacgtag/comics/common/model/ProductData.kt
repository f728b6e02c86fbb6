package com.wnacgtag.comics.common.model

/** A coin package on sale, by its store product id. */
data class ProductData(val id: String)
