// Compile-only stand-in for a Play services task success callback, merged into
// app.settings.core.ValueHolder; no job runs through it.
package callbacks

fun interface Callback {
    fun invoke(result: Any?)
}
