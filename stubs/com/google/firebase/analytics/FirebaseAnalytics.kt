// Stand-in for Firebase Analytics (an analytics service, not rebuilt): keeps every event it is
// sent, with its parameters, so that a run can print them.
package com.google.firebase.analytics

import android.content.Context
import android.os.Bundle
import sdklog.SdkLog

class FirebaseAnalytics private constructor() {
    /**
     * Only stores and logs the event; Firebase Analytics would queue it for upload.
     */
    fun logEvent(name: String, params: Bundle?) {
        val copy = Bundle(params ?: Bundle())
        synchronized(events) { events += name to copy }
        SdkLog.add("FirebaseAnalytics", "$name ${copy.keySet().sorted().associateWith { copy.get(it) }}")
    }

    companion object {
        private val instance = FirebaseAnalytics()

        /** Each event sent, with its parameters, oldest first. */
        val events = ArrayList<Pair<String, Bundle>>()

        @JvmStatic
        fun getInstance(context: Context) = instance
    }
}
