package com.britevo.comics.model.dto

/** Asks about one comic, or one of its chapters, for a user. */
data class ComicReqModel(
    val uid: String,
    val mangaId: String,
    val chapterIdx: Int? = null,
)
