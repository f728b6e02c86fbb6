package com.britevo.comics.model.dto

import app.comics.PermanentDetail
import app.comics.SubsDetail
import com.wnacgtag.comics.common.model.ComicData

/** The Premium plans on sale, and the comics that are free for subscribers. */
data class SubsPlansModel(
    val subs: List<SubsDetail> = emptyList(),
    val permanent: PermanentDetail? = null,
    val premiumFreeComics: List<String> = emptyList(),
    val premiumComics: List<ComicData> = emptyList(),
)
