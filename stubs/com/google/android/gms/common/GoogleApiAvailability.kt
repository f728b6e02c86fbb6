// Stand-in for Play services' availability check (a device service, not rebuilt): the services
// are present on this device.
package com.google.android.gms.common

import android.content.Context

class GoogleApiAvailability private constructor() {
    /**
     * Always SUCCESS; Play services reports missing, outdated or disabled services.
     */
    fun isGooglePlayServicesAvailable(context: Context): Int = SUCCESS

    companion object {
        const val SUCCESS = 0
        private val instance = GoogleApiAvailability()

        @JvmStatic
        fun getInstance() = instance
    }
}
