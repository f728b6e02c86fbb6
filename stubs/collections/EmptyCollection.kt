// Compile-only stand-in for kotlin-reflect internals (the empty type-parameter list) that the obfuscator merged into
// app.settings.core.ValueHolder; no job runs through them.
package collections

class EmptyCollection {
    companion object {
        @JvmField
        val INSTANCE = EmptyCollection()
    }
}
