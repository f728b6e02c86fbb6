package com.wnacgtag.comics.common.model.home

/** A Discover zone (a top tab) with its modules; hasMore tells whether a further page of modules exists. */
data class MZone(
    val zoneId: String,
    val zoneName: String,
    val module: List<MModule>? = null,
    val hasMore: Boolean = false,
)

/** The home answer: the zones of the top tabs and the home zone itself. */
data class MHome(val zone: List<MZone>?, val home: MZone?)
