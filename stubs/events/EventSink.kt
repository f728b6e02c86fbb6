// Compile-only stand-in for a composite event listener merged into app.settings.core.ValueHolder;
// no job runs through it.
package events

interface EventSink {
    fun onEvent(tag: String?, message: String?)
}
