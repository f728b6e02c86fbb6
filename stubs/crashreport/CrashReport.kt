// Compile-only stand-in for Facebook SDK crash-report instrumentation internals, used by
// app.crash.handler.CrashReportHandler; no job runs through them.
package crashreport

enum class CrashType { CrashReport }

object CrashLogger {
    fun log(exception: Throwable) {}
}

object FrameFilter {
    fun isAppFrame(frame: StackTraceElement): Boolean = false
}
