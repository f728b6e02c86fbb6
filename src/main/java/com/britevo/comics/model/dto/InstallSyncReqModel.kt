/*
 * Reports an install's deep link, and whether it was deferred, along with the app's package name.
 */
package com.britevo.comics.model.dto

import utils.ActivityTracker

data class InstallSyncReqModel(
    val uid: String?,
    val isDeferred: Boolean,
    val deeplinkUrl: String,
    val pkName: String = ActivityTracker.getPackageName(),
)
