package com.britevo.comics.model.po

/** A comic as the local database keeps it (table `comic`). */
data class ComicsPo(
    val mangaId: String,
    val name: String,
    val cover: String,
    val author: String,
    val description: String,
    val sketch: String,
    val category: List<String>,
    val vipBook: Boolean,
    val authorId: String = "",
    val avatar: String = "",
    val createTime: Long = System.currentTimeMillis(),
    val updateTime: Long = System.currentTimeMillis(),
)
