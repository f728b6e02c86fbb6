// Compile-only stand-in for the RxJava emitter used by Firebase In-App Messaging, merged into
// app.settings.core.ValueHolder; no job runs through it.
package emitters

interface Emitter {
    fun emit(value: Any?)
}
