/*
 * Adapts a plain block into a router NavigationCallback.
 */
package app.analytics

import app.dispatch.NavigationCallback

object LambdaUtils {
    /** A navigation callback that runs [block] once the page has been started. */
    fun wrap(block: () -> Unit) = NavigationCallback { block() }
}
