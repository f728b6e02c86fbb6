/*
 * Ad status reply: a success flag plus total and per-user quotas, all zero by default.
 */
package com.britevo.comics.model.dto

data class AdvtStatusModel(
    val success: Boolean = false,
    val totalQuota: Int = 0,
    val userQuota: Int = 0,
)
