// Compile-only stand-in for Facebook SDK crash-report instrumentation internals, used by
// app.crash.handler.CrashReportHandler; no job runs through them.
package instrument

import crashreport.CrashType

class ErrorBanner {
    fun record() {}

    companion object {
        fun create(exception: Throwable, type: CrashType): ErrorBanner = ErrorBanner()
    }
}
