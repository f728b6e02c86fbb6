// Compile-only stand-in for Facebook SDK crash-report instrumentation internals, used by
// app.crash.handler.CrashReportHandler; no job runs through them.
package executors

class TaskExecutor(threads: Int)
