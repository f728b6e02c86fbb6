// Compile-only stand-in for an SDK's click listeners, posted by app.dispatch.ListenerDispatcher; no
// job runs through it.
package app.events

class ClickEvent
