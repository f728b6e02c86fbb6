// Compile-only stand-in for kotlin-reflect internals (binary classes) that the obfuscator merged into
// app.settings.core.ValueHolder; no job runs through them.
package binaries

class BinaryClass

class SilentErrorReporter {
    companion object {
        @JvmField
        val INSTANCE = SilentErrorReporter()
    }
}
