package tracking

import app.analytics.EventTracker
import app.util.BundleBuilder

/** Logs an app event with the usual parameters and the extra [params]. */
fun appEventLog(name: String, params: (BundleBuilder.() -> Unit)? = null) = EventTracker.logEvent(name, builder = params)
