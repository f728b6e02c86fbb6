package com.britevo.comics.model.po

/** A page a user has downloaded (table `download_record`). */
data class DownloadRecordPo(
    val uid: String,
    val mangaId: String,
    val chapterIdx: Int,
    val pageIdx: Int,
    val updateTime: Long,
)
