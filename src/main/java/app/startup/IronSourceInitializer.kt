/*
 * Initialises IronSource with an app key read from resources. The callback passed to init
 * registers this object for activity lifecycle callbacks, so each started activity runs the
 * integration check and each resume and pause is forwarded to IronSource. A blank key stops setup
 * before init and leaves initialized unset.
 */
package app.startup

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import com.ironsource.mediationsdk.IronSource
import com.ironsource.mediationsdk.integration.IntegrationHelper
import com.toonwave.toonapp.R
import u0.Logger

/**
 * IronSource SDK 初始化
 */
class IronSourceInitializer : StartupInitializer(), Application.ActivityLifecycleCallbacks {
    override suspend fun initSdk(
        context: Context,
    ) {
        // 应用标识 appKey
        val appKey = context.getString(R.string.iron_source_app_key)
        if (appKey.isBlank()) {
            Logger.d("IronSource appKey is empty")
            return
        }

        // Registration happens inside the callback given to init and uses the Application, so the
        // callbacks cover every activity from then on.
        IronSource.init(context, appKey) { (context.applicationContext as Application).registerActivityLifecycleCallbacks(this) }

        initialized = true
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
    }

    override fun onActivityStarted(activity: Activity) {
        IntegrationHelper.validateIntegration(activity)
    }

    override fun onActivityResumed(activity: Activity) {
        // 激活，需要在activity onResume中调用
        IronSource.onResume(activity)
    }

    override fun onActivityPaused(activity: Activity) {
        // 休眠，需要在activity onPause中调用
        IronSource.onPause(activity)
    }

    override fun onActivityStopped(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityDestroyed(activity: Activity) {
    }
}
