package com.britevo.comics.model.dto

/** A coin package of the goods list, as the app shows it. */
typealias Product = com.wnacgtag.comics.common.model.ProductData
