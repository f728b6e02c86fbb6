package app.vip

import com.wnacgtag.comics.common.model.ComicData

/** A comic's categories as one line of text. */
val ComicData.categoryStr: String get() = category.orEmpty().joinToString(" · ")
