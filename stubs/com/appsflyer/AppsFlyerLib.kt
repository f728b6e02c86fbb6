// Stand-in for the AppsFlyer attribution SDK (an ads service, not rebuilt): keeps the events it is
// sent, and on start reports the install's conversion data to the listener on the main thread. No
// ad click is known here, so every install is organic; the first start of an install is flagged.
package com.appsflyer

import android.content.Context
import android.os.Handler
import android.os.Looper
import sdklog.SdkLog

interface AppsFlyerConversionListener {
    fun onConversionDataSuccess(data: MutableMap<String, Any>?)

    fun onConversionDataFail(error: String?)

    fun onAppOpenAttribution(data: MutableMap<String, String>?)

    fun onAttributionFailure(error: String?)
}

class AppsFlyerLib private constructor() {
    private var devKey: String? = null
    private var listener: AppsFlyerConversionListener? = null

    fun init(devKey: String, listener: AppsFlyerConversionListener?, context: Context): AppsFlyerLib {
        this.devKey = devKey
        this.listener = listener
        return this
    }

    fun start(context: Context) {
        val devKey = checkNotNull(devKey) { "init must come first" }
        val store = context.getSharedPreferences("appsflyer-data", Context.MODE_PRIVATE)
        val firstLaunch = !store.getBoolean("launched", false)
        store.edit().putBoolean("launched", true).apply()
        SdkLog.add("AppsFlyer", "start devKey=$devKey firstLaunch=$firstLaunch")
        val listener = listener ?: return
        val data = mutableMapOf<String, Any>("af_status" to "Organic", "af_message" to "organic install", "is_first_launch" to firstLaunch)
        Handler(Looper.getMainLooper()).post { listener.onConversionDataSuccess(data) }
    }

    fun logEvent(context: Context, name: String, values: Map<String, Any?>?) {
        // Events stay in memory and in the SDK log; AppsFlyer's logEvent sends them to its
        // servers.
        synchronized(events) { events += name to values.orEmpty() }
        SdkLog.add("AppsFlyer", "$name ${values.orEmpty()}")
    }

    companion object {
        private val instance = AppsFlyerLib()

        /** Each event sent, with its values, oldest first. */
        val events = ArrayList<Pair<String, Map<String, Any?>>>()

        @JvmStatic
        fun getInstance() = instance
    }
}
