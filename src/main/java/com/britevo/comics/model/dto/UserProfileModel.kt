package com.britevo.comics.model.dto

/** The user's account: coin balance and VIP membership. */
data class UserProfileModel(
    val uid: String,
    val coins: Int,
    val vip: Boolean,
)
