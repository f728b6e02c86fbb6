/*
 * Reports an uncaught exception when any throwable in its cause chain has a stack frame that
 * FrameFilter accepts, logging it through CrashLogger and recording an ErrorBanner of type
 * CrashReport. It then always forwards the same exception to the wrapped default handler, if one
 * was given.
 */
package app.crash.handler

import crashreport.CrashLogger
import crashreport.CrashType
import crashreport.FrameFilter
import executors.TaskExecutor
import instrument.ErrorBanner

class CrashReportHandler(@JvmField val defaultHandler: Thread.UncaughtExceptionHandler?) : Thread.UncaughtExceptionHandler {

    override fun uncaughtException(thread: Thread, exception: Throwable) {
        // Walks the cause chain; the crash is reported once any frame passes the filter.
        var current: Throwable? = exception
        var seen: Throwable? = null

        // The identity check ends the walk when a throwable's cause is itself. The top-level
        // exception, not the cause whose frame matched, is the one that gets logged and recorded.
        while (current != null && current !== seen) {
            var isAppCrash = false

            for (frame in current.stackTrace) {
                if (FrameFilter.isAppFrame(frame)) {
                    isAppCrash = true
                    break
                }
            }

            if (isAppCrash) {
                CrashLogger.log(exception)
                ErrorBanner.create(exception, CrashType.CrashReport).record()
                break
            }

            seen = current
            current = current.cause
        }

        defaultHandler?.uncaughtException(thread, exception)
    }

    companion object {
        @JvmField
        val executor = TaskExecutor(12)

        @JvmField
        var instance: CrashReportHandler? = null
    }
}
