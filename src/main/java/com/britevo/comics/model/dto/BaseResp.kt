package com.britevo.comics.model.dto

/** The envelope of every answer of the app's backend: a code, a message and the data. */
data class BaseResp<T>(
    val code: Int = 0,
    val message: String? = null,
    val data: T? = null,
)
