/*
 * Carries the running app's package name and version code, captured when the object is
 * constructed.
 */
package com.britevo.comics.model.dto

import utils.ActivityTracker

data class GlobalConfigReqModel(
    val pkName: String = ActivityTracker.getPackageName(),
    val vCode: Int = ActivityTracker.getVersionCode(),
)
