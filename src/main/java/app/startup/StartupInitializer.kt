/*
 * initialized starts false, and only subclasses set it, inside initSdk.
 */
package app.startup

import android.content.Context

/** Starts one outside SDK; [initialized] tells whether it started. */
abstract class StartupInitializer {
    var initialized = false

    abstract suspend fun initSdk(context: Context)
}
