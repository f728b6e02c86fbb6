// Compile-only stand-in for kotlin-reflect internals (platform dependent declarations) that the obfuscator merged into
// app.settings.core.ValueHolder; no job runs through them.
package platform

object PlatformDefaults {
    val NO_ADDITIONAL_PARTS: Any? = null
    val ALL_DECLARATIONS: Any? = null
}
