package com.britevo.comics.model.dto

/** Asks about one author. */
data class AuthorReqModel(
    val authorId: String,
)
