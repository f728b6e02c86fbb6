// Compile-only stand-in for kotlin-reflect internals (annotation argument types) that the obfuscator merged into
// app.util.GeneralUtils and com.google.common.reflect.ReflectionUtils; no job runs through them.
package vg

object d_2 {
    val a: Set<Class<*>> = emptySet()
}
