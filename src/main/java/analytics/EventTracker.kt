/*
 * Reports each named event to both attribution services. Either one is skipped only when the
 * loaded global config turns it off.
 */
package analytics

import android.os.Bundle
import app.remote.GlobalConfigRepository
import com.appsflyer.AppsFlyerLib
import com.facebook.appevents.AppEventsLogger
import utils.ActivityTracker

/**
 * Sends attribution and revenue events (install, register, add to cart, purchase) to AppsFlyer and
 * to Facebook's app events. The global config's isAfLog and isFbLog switch either off; until the
 * config is loaded both are on.
 */
class EventTracker private constructor() {
    fun trackEvent(name: String, vararg values: Pair<String, Any?>) {
        val context = ActivityTracker.context()
        val config = GlobalConfigRepository.config.value
        // True when no config is loaded yet, or when isAfLog is anything but false.
        if (config?.isAfLog != false) {
            AppsFlyerLib.getInstance().logEvent(context, name, values.toMap())
        }
        if (config?.isFbLog != false) {
            val params = Bundle()
            // Facebook takes a Bundle of strings, so each value is turned to text, and a null
            // value stays null.
            values.forEach { (key, value) -> params.putString(key, value?.toString()) }
            AppEventsLogger.newLogger(context).logEvent(name, params)
        }
    }

    companion object {
        /**
         * The private constructor leaves this the only tracker.
         */
        val instance = EventTracker()
    }
}
