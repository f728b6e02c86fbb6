/*
 * Carries the keyword a comic search request sends.
 */
package com.britevo.comics.model.dto

data class SearchReqModel(
    val keyword: String,
)
