/*
 * Runs one start step for each kind from 0 to 6; any other kind does nothing, since the when has
 * no else. The AppsFlyer step registers ConversionListener, which turns each conversion report
 * into an InstallTracker run.
 */
package app.startup

import app.remote.CacheInitializer
import app.remote.FirestoreInitializer
import app.store.PrefsKeys
import com.appsflyer.AppsFlyerConversionListener
import com.appsflyer.AppsFlyerLib
import com.britevo.comics.MainApp
import com.toonwave.toonapp.R
import net.HttpClient
import u0.Logger
import utils.ActivityTracker

/** The app's own start steps, chosen by kind. */
class OrderedInitializer(private val kind: Int) : AppInitializer {
    override suspend fun init(app: MainApp) {
        when (kind) {
            // Activity tracking, before the first activity starts.
            0 -> ActivityTracker.init(app)
            // Install attribution: AppsFlyer reports the install's conversion data on every start.
            1 -> {
                // A fresh install has no flag yet; InstallTracker clears it after the first report.
                if (PrefsKeys.isFirstLaunchItem.value == null) PrefsKeys.isFirstLaunchItem.value = true
                val appsFlyer = AppsFlyerLib.getInstance()
                appsFlyer.init(app.getString(R.string.apps_flyer_dev_key), ConversionListener, app)
                appsFlyer.start(app)
            }
            // The Facebook SDK and Audience Network, with the keys of the global config.
            2 -> FacebookInitializer().initSdk(app)
            3 -> IronSourceInitializer().initSdk(app)
            4 -> FirestoreInitializer().invoke()
            5 -> CacheInitializer(app).invoke()
            // The global config, for the readers of GlobalConfigRepository.
            6 -> HttpClient.requestGetConfig { Logger.d("GlobalConfig", it.toString()) }
        }
    }

    private object ConversionListener : AppsFlyerConversionListener {
        override fun onConversionDataSuccess(data: MutableMap<String, Any>?) {
            // A null map becomes empty, so every lookup below falls back to its default.
            val values = data.orEmpty()
            // af_status is lowercased, so "Organic" arrives as "organic"; a missing status becomes
            // "unknown".
            val from = values["af_status"]?.toString()?.lowercase() ?: "unknown"
            // is_first_launch counts only as the Boolean true; a string "true" or a missing key
            // gives false. A missing af_dp passes an empty link.
            InstallTracker(from, values["af_dp"]?.toString().orEmpty(), values, values["is_first_launch"] == true)()
        }

        override fun onConversionDataFail(error: String?) = Logger.d("AppsFlyer", error)

        /**
         * App-open attribution is ignored; only conversion data reaches InstallTracker.
         */
        override fun onAppOpenAttribution(data: MutableMap<String, String>?) {}

        override fun onAttributionFailure(error: String?) = Logger.d("AppsFlyer", error)
    }
}
