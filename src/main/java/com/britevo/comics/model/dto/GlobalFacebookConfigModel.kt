/*
 * Facebook settings nested in the global config; any missing field defaults to an empty string.
 */
package com.britevo.comics.model.dto

data class GlobalFacebookConfigModel(
    val appNum: String = "",
    val clientToken: String = "",
    val putKey: String = "",
)
