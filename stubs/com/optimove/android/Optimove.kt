// Stand-in for the Optimove marketing SDK (a remote marketing service, not rebuilt): keeps the
// credentials it is started with; it sends nothing.
package com.optimove.android

import android.app.Application
import sdklog.SdkLog

class OptimoveConfig private constructor(val credentials: String, val mobileConfigName: String) {
    class Builder(private val credentials: String, private val mobileConfigName: String) {
        fun build(): OptimoveConfig {
            require(credentials.isNotBlank()) { "Optimove needs credentials" }
            return OptimoveConfig(credentials, mobileConfigName)
        }
    }
}

class Optimove private constructor(val config: OptimoveConfig) {
    companion object {
        private var instance: Optimove? = null

        @JvmStatic
        fun initialize(application: Application, config: OptimoveConfig) {
            instance = Optimove(config)
            SdkLog.add("Optimove", "initialized credentials=${config.credentials} mobileConfig=${config.mobileConfigName}")
        }
    }
}
