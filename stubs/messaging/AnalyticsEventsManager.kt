// Compile-only stand-in for Firebase In-App Messaging's analytics events manager, merged into
// app.settings.core.ValueHolder; no job runs through it.
package messaging

import analytics.AnalyticsListener

interface AnalyticsConnector {
    fun register(origin: String, listener: AnalyticsListener): Any?
}

class AnalyticsEventsManager(val connector: AnalyticsConnector) {
    var registration: Any? = null
}
