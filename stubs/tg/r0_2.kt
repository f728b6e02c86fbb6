// Compile-only stand-in for kotlin-reflect internals (parameter descriptors) that the obfuscator merged into
// app.util.GeneralUtils and com.google.common.reflect.ReflectionUtils; no job runs through them.
package tg

interface r0_2 {
    val type: fi.z_2
}
