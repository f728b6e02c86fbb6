// Part of the IronSource stand-in: the integration check, which has no adapters to check here and
// only reports that it ran.
package com.ironsource.mediationsdk.integration

import android.app.Activity
import sdklog.SdkLog

object IntegrationHelper {
    @JvmStatic
    fun validateIntegration(activity: Activity) {
        SdkLog.add("IronSource", "integration checked in ${activity.javaClass.simpleName}")
    }
}
