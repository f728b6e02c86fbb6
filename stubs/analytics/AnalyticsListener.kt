// Compile-only stand-in for the analytics-connector listener of Firebase In-App Messaging,
// merged into app.settings.core.ValueHolder; no job runs through it.
package analytics

import android.os.Bundle

interface AnalyticsListener {
    fun onAnalyticsEvent(id: Int, bundle: Bundle?)
}
