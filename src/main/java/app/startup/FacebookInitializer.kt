/*
 * Starts the Facebook SDK by fetching remote config with DispatchLambda case 0 as the callback.
 * That branch configures the SDK and starts Audience Network with this object as the listener, and
 * onInitialized turns on debug options in debug builds.
 */
package app.startup

import android.content.Context
import com.facebook.FacebookSdk
import com.facebook.LoggingBehavior
import com.facebook.ads.AdSettings
import com.facebook.ads.AudienceNetworkAds
import net.HttpClient
import util.AppEnv
import u0.Logger

/**
 * Facebook SDK 初始化
 */
class FacebookInitializer : StartupInitializer(), AudienceNetworkAds.InitListener {
    override suspend fun initSdk(
        context: Context,
    ) {
        // 先调用一下三方配置接口，获取到key再进行后续的初始化
        HttpClient.requestGetConfig(DispatchLambda(0, context, this))

        // The flag is set once requestGetConfig returns, whatever case 0 decides about the config.
        initialized = true
    }

    override fun onInitialized(r: AudienceNetworkAds.InitResult?) {
        Logger.d("FBAudienceNetwork", r?.message)
        if (AppEnv.isDebug()) {
            // 添加测试
            AdSettings.addTestDevice("YOUR_TEST_DEVICE_HASH")
            // 激活debug
            FacebookSdk.setIsDebugEnabled(true)
            FacebookSdk.addLoggingBehavior(LoggingBehavior.APP_EVENTS)
        }
    }
}
