/*
 * Each invoke calls onHelpersChanged once and adds nothing else.
 */
package app.shop

/** What a constraint layout's content runs after a composition that changed its helpers. */
class ComposableContent(private val onHelpersChanged: () -> Unit) : () -> Unit {
    override fun invoke() = onHelpersChanged()
}
