package com.britevo.comics.model.dto

import com.wnacgtag.comics.common.model.ComicData

/** What is searched most: the hot comics, ranked, and the hot words. */
data class HotSearchRespModel(
    val comics: List<ComicData>,
    val words: List<String>,
)
