/*
 * Reads the device ids through TaskRunner kinds 19 and 20.
 */
package app.analytics

import app.tasks.TaskRunner

/** The device's ids for analytics: the advertising id, and the DRM id where it has none. */
object DeviceIds {
    /**
     * Runs afresh on each call.
     */
    fun advertisingId(): String? = TaskRunner(19)() as String?

    val fallbackId: Lazy<String?> = lazy { TaskRunner(20)() as String? }
}
