/*
 * A comic as lists and search answers carry it; unlike ComicsPo, its author, description, category
 * and sketch may be null.
 */
package com.wnacgtag.comics.common.model

data class ComicData(
    val mangaId: String,
    val cover: String,
    val author: String?,
    val authorId: String? = null,
    val avatar: String? = null,
    val name: String,
    val description: String?,
    val category: List<String>?,
    val sketch: String?,
    val vipBook: Boolean,
    val createTime: Long = 0,
    val updateTime: Long = 0,
)
