// Compile-only stand-in for kotlin-reflect internals (storage managers) that the obfuscator merged into
// app.util.GeneralUtils and com.google.common.reflect.ReflectionUtils; no job runs through them.
package ei

object l_2 {
    val e: Any? = null
}
