// Stand-in for Play services' advertising id (a device service, not rebuilt): one id for this
// device, made on first use.
package com.google.android.gms.ads.identifier

import android.content.Context
import java.util.UUID

object AdvertisingIdClient {
    class Info(val id: String?, val isLimitAdTrackingEnabled: Boolean)

    /**
     * A new id at each process start; Play services keeps one id until the user resets it.
     */
    private val info = Info(UUID.randomUUID().toString(), false)

    @JvmStatic
    fun getAdvertisingIdInfo(context: Context): Info = info
}
