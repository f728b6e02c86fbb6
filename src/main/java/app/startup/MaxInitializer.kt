/*
 * init hands the app to initSdk. The mediation provider is set before initializeSdk, and
 * initialized turns true only in the completion callback, not when initSdk returns.
 */
package app.startup

import android.content.Context
import com.applovin.sdk.AppLovinSdk
import com.britevo.comics.MainApp
import u0.Logger

/** AppLovin MAX, the ads mediation the app's rewarded ads go through. */
class MaxInitializer : StartupInitializer(), AppInitializer {
    override suspend fun init(app: MainApp) = initSdk(app)

    override suspend fun initSdk(context: Context) {
        val sdk = AppLovinSdk.getInstance(context)
        sdk.mediationProvider = "max"
        sdk.initializeSdk {
            Logger.d("AppLovin MAX initialized")
            initialized = true
        }
    }
}
