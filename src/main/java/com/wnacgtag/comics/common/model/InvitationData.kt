package com.wnacgtag.comics.common.model

/** The user's invitation: the code to hand to friends. */
data class InvitationData(
    val inviteCode: String?,
)
