/*
 * Identifies a user, by userId, in a request for that user's information.
 */
package com.britevo.comics.model.dto

data class UserInfoReqModel(val userId: String)
