package com.britevo.comics.model.dto

import com.wnacgtag.comics.common.model.ComicData

/** One comic found by a search, with the fields that matched the keyword marked in snippets. */
data class SearchHitModel(
    val document: ComicData,
    val highlights: List<HighlightRecord>,
)
