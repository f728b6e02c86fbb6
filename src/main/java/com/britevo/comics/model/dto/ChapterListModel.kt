package com.britevo.comics.model.dto

import com.britevo.comics.model.po.ChapterPo

/** A comic's chapters with their prices, and the ones the user has bought. */
data class ChapterListModel(
    val chapters: List<ChapterPo>,
    val purchasedIdx: List<Int>,
)
