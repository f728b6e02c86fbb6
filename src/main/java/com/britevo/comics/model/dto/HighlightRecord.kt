/*
 * One search highlight: the field name, its matched tokens and the snippet text.
 */
package com.britevo.comics.model.dto

data class HighlightRecord(
    val field: String,
    val matched_tokens: List<String>,
    val snippet: String,
)
