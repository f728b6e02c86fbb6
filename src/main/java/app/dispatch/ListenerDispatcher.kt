/*
 * A Runnable that delivers one ClickEvent to one of holder's listeners, chosen by kind: 0 goes to
 * first, 1 to third, any other value to second. A null listener is skipped.
 */
package app.dispatch

import app.events.ClickEvent
import app.listeners.ListenerHolder

class ListenerDispatcher(
    private val holder: ListenerHolder,
    private val event: ClickEvent,
    private val kind: Int
) : Runnable {

    override fun run() {
        when (kind) {
            0 -> holder.firstListener?.invoke(event)
            1 -> holder.thirdListener?.invoke(event)
            else -> holder.secondListener?.invoke(event)
        }
    }
}
