/*
 * Invite-activation request; pkName falls back to null if the package lookup throws.
 */
package com.britevo.comics.model.dto

import utils.ActivityTracker

data class ActivateInviteReqModel(
    val uid: String,
    val inviteCode: String,
    val pkName: String? = runCatching {
        ActivityTracker.getPackageName()
    }.getOrNull()
)
