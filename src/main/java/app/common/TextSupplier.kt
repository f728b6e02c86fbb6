/*
 * Returns a new one-element list holding the stored text on each call.
 */
package app.common

/** The words a search field offers as hints (kind 10: just the one it was given). */
class TextSupplier(private val text: String, private val kind: Int) : () -> List<String> {
    override fun invoke(): List<String> = listOf(text)
}
