// Compile-only stand-in for the Firebase In-App Messaging logger, merged into
// app.settings.core.ValueHolder; no job runs through it.
package logs

object Logging {
    fun debug(message: String) {}
}
