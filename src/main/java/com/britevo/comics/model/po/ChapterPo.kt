package com.britevo.comics.model.po

/** A chapter of a comic (table `chapter`); chapterPrices is its price in coins, 0 when free. */
data class ChapterPo(
    val mangaId: String,
    val chapterIdx: Int,
    val chapterName: String,
    val chapterType: String,
    val chapterPrices: Int,
    val createTime: Long = System.currentTimeMillis(),
    val updateTime: Long = System.currentTimeMillis(),
)
