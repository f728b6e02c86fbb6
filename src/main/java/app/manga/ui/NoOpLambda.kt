/*
 * A reusable callback that ignores its kind and does nothing when invoked.
 */
package app.manga.ui

/** A callback that does nothing; kind tells the caller's use. */
class NoOpLambda(private val kind: Int) : () -> Unit {
    override fun invoke() {}
}
