/*
 * Invite-activation reply; fields default to status 0 and an empty message.
 */
package com.britevo.comics.model.dto

data class ActivateInviteRespModel(
    val status: Int = 0,
    val message: String = ""
)
