// Compile-only stand-in for an obfuscated string-builder helper that the obfuscator placed in
// androidx.concurrent.futures (used by app.settings.core.ValueHolder); no job runs through it.
package androidx.concurrent.futures

object a_2 {
    fun y(first: String, second: String): StringBuilder = StringBuilder(first).append(second)
}
