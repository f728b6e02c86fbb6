/*
 * init passes the app as the context, and initSdk builds the config from two string resources and
 * initializes Optimove with the application. Unlike MaxInitializer, it sets initialized as soon as
 * initialize returns.
 */
package app.startup

import android.app.Application
import android.content.Context
import com.britevo.comics.MainApp
import com.optimove.android.Optimove
import com.optimove.android.OptimoveConfig
import com.toonwave.toonapp.R

/** Optimove, the app's marketing messages, with the credentials of the resources. */
class OptimoveInitializer : StartupInitializer(), AppInitializer {
    override suspend fun init(app: MainApp) = initSdk(app)

    override suspend fun initSdk(context: Context) {
        val config = OptimoveConfig.Builder(
            context.getString(R.string.optimove_credentials),
            context.getString(R.string.optimove_mobile_config),
        ).build()
        // Throws ClassCastException if applicationContext is not an Application.
        Optimove.initialize(context.applicationContext as Application, config)
        initialized = true
    }
}
