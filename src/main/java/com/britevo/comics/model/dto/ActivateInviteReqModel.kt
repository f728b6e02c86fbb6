package com.britevo.comics.model.dto

import u0.ActivityTracker

data class ActivateInviteReqModel(
    val uid: String,
    val inviteCode: String,
    val pkName: String? = runCatching {
        ActivityTracker.currentPackageName()
    }.getOrNull()
)
