// Stand-in for the AppLovin MAX ads SDK (an ads service, not rebuilt): starts once with the
// mediation provider it is given and tells the listener on the main thread; it serves no ads.
package com.applovin.sdk

import android.content.Context
import android.os.Handler
import android.os.Looper
import sdklog.SdkLog

/**
 * Carries no values; AppLovin's configuration reports values such as the user's country code.
 */
class AppLovinSdkConfiguration internal constructor()

class AppLovinSdk private constructor() {
    var mediationProvider: String? = null

    fun interface SdkInitializationListener {
        fun onSdkInitialized(configuration: AppLovinSdkConfiguration)
    }

    fun initializeSdk(listener: SdkInitializationListener) {
        SdkLog.add("AppLovinSdk", "initialized mediationProvider=$mediationProvider")
        Handler(Looper.getMainLooper()).post { listener.onSdkInitialized(AppLovinSdkConfiguration()) }
    }

    companion object {
        private val instance = AppLovinSdk()

        @JvmStatic
        fun getInstance(context: Context) = instance
    }
}
