/*
 * Identifies the user, by uid, in a request about that user.
 */
package com.britevo.comics.model.dto

data class UserReqModel(val uid: String)
