// Compile-only stand-in for an SDK's click listeners, posted by app.dispatch.ListenerDispatcher; no
// job runs through it.
package app.listeners

import app.events.ClickEvent

class ListenerHolder {
    var firstListener: ((ClickEvent) -> Unit)? = null
    var secondListener: ((ClickEvent) -> Unit)? = null
    var thirdListener: ((ClickEvent) -> Unit)? = null
}
