package util

import android.content.pm.ApplicationInfo
import utils.ActivityTracker

/** The build the app runs as. */
object AppEnv {
    /** True in a debuggable build, where the SDKs add their test devices and debug logs. */
    fun isDebug(): Boolean = ActivityTracker.context().applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0
}
