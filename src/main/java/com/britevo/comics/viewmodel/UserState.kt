/*
 * Gives the screens one question about the signed-in user: their VIP status.
 */
package com.britevo.comics.viewmodel

/** The signed-in user as the screens read it. */
interface UserState {
    fun vipStatus(): Boolean
}
