/*
 * Invoked with an event's BundleBuilder, it puts the stored code under "code" and adds nothing
 * else.
 */
package app.ui.components

import app.util.BundleBuilder

/** An event's parameter for the special pack's countdown float, the code it showed. */
class CountdownHandler(private val code: String, private val kind: Int) : (BundleBuilder) -> Unit {
    override fun invoke(params: BundleBuilder) {
        params.put("code", code)
    }
}
