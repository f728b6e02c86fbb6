// Stand-in for the IronSource ads SDK (an ads service, not rebuilt): checks the app key it is
// started with, tells the listener on the main thread, and keeps which activity is in front.
package com.ironsource.mediationsdk

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import com.ironsource.mediationsdk.sdk.InitializationListener
import sdklog.SdkLog

object IronSource {
    private var appKey: String? = null

    /** The activity last reported resumed, until it is reported paused. */
    var resumedActivity: Activity? = null
        private set

    @JvmStatic
    fun init(context: Context, appKey: String, listener: InitializationListener) {
        require(appKey.isNotBlank()) { "IronSource needs an app key" }
        this.appKey = appKey
        SdkLog.add("IronSource", "init appKey=$appKey")
        // Reports success without any network work, unlike the ads SDK, which first fetches its
        // setup from its servers.
        Handler(Looper.getMainLooper()).post { listener.onInitializationComplete() }
    }

    @JvmStatic
    fun onResume(activity: Activity) {
        resumedActivity = activity
        SdkLog.add("IronSource", "resumed ${activity.javaClass.simpleName}")
    }

    @JvmStatic
    fun onPause(activity: Activity) {
        if (resumedActivity === activity) resumedActivity = null
        SdkLog.add("IronSource", "paused ${activity.javaClass.simpleName}")
    }
}
