// Stand-in for Facebook Audience Network (an ads service, not rebuilt): starts once and reports
// the result to the listener on the main thread; it serves no ads.
package com.facebook.ads

import android.content.Context
import android.os.Handler
import android.os.Looper
import sdklog.SdkLog

object AudienceNetworkAds {
    private var initialized = false

    fun interface InitListener {
        fun onInitialized(result: InitResult?)
    }

    class InitResult(val message: String, private val success: Boolean) {
        fun isSuccess() = success
    }

    class InitSettingsBuilder internal constructor(private val context: Context) {
        private var listener: InitListener? = null

        fun withInitListener(listener: InitListener) = apply { this.listener = listener }

        fun initialize() {
            initialized = true
            SdkLog.add("AudienceNetworkAds", "initialized")
            val listener = listener ?: return
            // Always a success; the real network can report a failed start with its message.
            Handler(Looper.getMainLooper()).post { listener.onInitialized(InitResult("Initialized", true)) }
        }
    }

    @JvmStatic
    fun isInitialized(context: Context) = initialized

    @JvmStatic
    fun buildInitSettings(context: Context) = InitSettingsBuilder(context)
}
