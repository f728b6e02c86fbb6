package com.britevo.comics.model.dto

import util.ActivityTracker

data class GoodsListReqModel(
    val uid: String,
    val pkName: String? = runCatching { ActivityTracker.getPackageName() }.getOrNull()
)
