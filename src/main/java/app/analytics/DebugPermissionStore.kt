/*
 * Gives a debug permission store only in debug builds.
 */
package app.analytics

import android.app.Application
import android.content.Context
import util.AppEnv

/** The debug build's store of granted debug permissions; release builds have none. */
class DebugPermissionStore(val context: Context)

/**
 * Release builds get null, so callers must handle it.
 */
fun Application.debugPermissionStore(): DebugPermissionStore? = if (AppEnv.isDebug()) DebugPermissionStore(this) else null
