// Compile-only stand-in for a Google preconditions helper, merged into
// app.settings.core.ValueHolder; no job runs through it.
package checks

object Preconditions {
    fun checkState(condition: Boolean) = check(condition)

    /**
     * Throws IllegalArgumentException on null, where Google's checkNotNull throws
     * NullPointerException.
     */
    fun checkNotNull(value: Any?, name: String) = requireNotNull(value) { name }
}
