// Compile-only stand-in for Gson's no-argument object constructor, merged into
// app.settings.core.ValueHolder by the obfuscator; no job runs through it.
package app.settings.core

interface ObjectFactory {
    fun construct(): Any?
}
