package com.wnacgtag.comics.common.model.home

import app.comic.ComicItem
import com.wnacgtag.comics.common.model.HomeSwipe

/**
 * One module of a zone: a banner (with the quick links when fastarea is set) or a titled block of
 * books drawn in one of the styles 1 to 9, showing topBooks of them.
 */
data class MModule(
    val title: String = "",
    val styleId: Int = 0,
    val banner: Boolean = false,
    val fastarea: Boolean = false,
    val discoveryPageTemplate: List<HomeSwipe> = emptyList(),
    val topBooks: Int = 0,
    val books: List<ComicItem> = emptyList(),
)
