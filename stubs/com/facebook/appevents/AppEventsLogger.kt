// Stand-in for Facebook's app events (an ads and analytics service, not rebuilt): reports every
// event it is sent to the run's SDK log, so that a run can print it.
package com.facebook.appevents

import android.content.Context
import android.os.Bundle
import sdklog.SdkLog

class AppEventsLogger private constructor() {
    fun logEvent(name: String, params: Bundle?) {
        val params = params ?: Bundle()
        // Only logged here; Facebook's logger batches events and sends them to its servers.
        SdkLog.add("FacebookAppEvents", "$name ${params.keySet().sorted().associateWith { params.get(it) }}")
    }

    companion object {
        private val logger = AppEventsLogger()

        @JvmStatic
        fun newLogger(context: Context) = logger
    }
}
