package com.britevo.comics.model.dto

/** A rebate, in percent, for buying at least [chapterCount] chapters at once. */
data class ChapterRebateModel(
    val chapterCount: Int = 0,
    val rebate: Int = 0,
)
