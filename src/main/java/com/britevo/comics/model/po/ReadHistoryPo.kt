package com.britevo.comics.model.po

/** Where a user stopped reading a comic (table `read_history`); -1 is no chapter yet. */
data class ReadHistoryPo(
    val uid: String,
    val mangaId: String,
    val chapterIdx: Int,
    val pageIdx: Int?,
    val updateTime: Long,
)
