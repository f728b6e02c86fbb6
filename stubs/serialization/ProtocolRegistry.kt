// Compile-only stand-in for kotlin-reflect internals (the protobuf extension registry) that the obfuscator merged into
// app.settings.core.ValueHolder; no job runs through them.
package serialization

object ProtocolRegistry {
    val EXTENSIONS: Any? = null
}
