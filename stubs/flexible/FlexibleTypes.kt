// Compile-only stand-in for kotlin-reflect internals (flexible types) that the obfuscator merged into
// app.settings.core.ValueHolder; no job runs through them.
package flexible

class FlexibleTypes {
    companion object {
        @JvmField
        val INSTANCE = FlexibleTypes()
    }
}
