package com.britevo.comics.model.dto

/** Unlocks a chapter for a user, or every locked one without chapterIdx; way is "coins" or "ad" (a reward ad watched). */
data class UnlockReqModel(
    val uid: String,
    val mangaId: String,
    val chapterIdx: Int?,
    val way: String,
)
