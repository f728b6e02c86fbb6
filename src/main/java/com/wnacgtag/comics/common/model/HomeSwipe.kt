package com.wnacgtag.comics.common.model

/** A banner slide: it opens the comic mangaId, or else the page or web address activityUrl. */
data class HomeSwipe(
    val mangaId: String,
    val activityUrl: String,
    val cover: String,
    val title: String = "",
)
