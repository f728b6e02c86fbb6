// Compile-only stand-in for kotlin-reflect internals (JVM built-ins) that the obfuscator merged into
// app.settings.core.ValueHolder; no job runs through them.
package jvmbuiltins

interface JvmBuiltInsProvider {
    fun additionalParts(): Any?
    fun declarationFilter(): Any?
}
