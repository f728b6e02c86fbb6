/*
 * Request for a user's goods list; the package name becomes null if looking it up throws.
 */
package com.britevo.comics.model.dto

import utils.ActivityTracker

data class GoodsListReqModel(
    val uid: String,
    val pkName: String? = runCatching { ActivityTracker.getPackageName() }.getOrNull()
)
