package com.britevo.comics.model.po

/** A page of a chapter (table `page`); localUrl is set once the page is downloaded. */
data class PagePo(
    val mangaId: String,
    val chapterIdx: Int,
    val pageIdx: Int,
    val pageUrl: String,
    val localUrl: String? = null,
    val fileLength: Long = 0,
    val downloadStatus: String = "NotDownloaded",
    val createTime: Long = System.currentTimeMillis(),
    val updateTime: Long = System.currentTimeMillis(),
)
