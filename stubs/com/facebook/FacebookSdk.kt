// Stand-in for the Facebook SDK (a sign-in and ads service, not rebuilt): keeps the app id and
// client token it is given and reports its start to the run's SDK log.
package com.facebook

import android.content.Context
import sdklog.SdkLog

enum class LoggingBehavior { APP_EVENTS, INCLUDE_RAW_RESPONSES, REQUESTS }

object FacebookSdk {
    private var applicationId: String? = null
    private var clientToken: String? = null
    private var initialized = false
    private val loggingBehaviors = HashSet<LoggingBehavior>()
    private var debugEnabled = false

    @JvmStatic
    fun setApplicationId(id: String) {
        applicationId = id
    }

    @JvmStatic
    fun setClientToken(token: String) {
        clientToken = token
    }

    @JvmStatic
    fun sdkInitialize(context: Context) {
        // Only ids given to the setters count here; the Facebook SDK also reads them from the
        // manifest's meta-data.
        check(applicationId != null && clientToken != null) { "A Facebook app id and client token must be set first" }
        initialized = true
    }

    @JvmStatic
    fun fullyInitialize() {
        check(initialized) { "sdkInitialize must come first" }
        SdkLog.add("FacebookSdk", "initialized appId=$applicationId clientToken=$clientToken")
    }

    @JvmStatic
    fun isInitialized() = initialized

    @JvmStatic
    fun setIsDebugEnabled(enabled: Boolean) {
        debugEnabled = enabled
    }

    @JvmStatic
    fun addLoggingBehavior(behavior: LoggingBehavior) {
        loggingBehaviors += behavior
    }
}
