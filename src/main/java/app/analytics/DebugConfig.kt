/*
 * Holds a ConfigStore and defers creating the DebugPermissionStore until debugStore is first read.
 */
package app.analytics

import android.app.Application
import app.store.ConfigStore

class DebugConfig(
    context: Application,
    val debugKV: ConfigStore,
) {

    val debugStore: Lazy<DebugPermissionStore?> =
        lazy { context.debugPermissionStore() }
}
