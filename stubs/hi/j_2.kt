// Compile-only stand-in for kotlin-reflect internals (descriptor checks) that the obfuscator merged into
// app.util.GeneralUtils and com.google.common.reflect.ReflectionUtils; no job runs through them.
package hi

object j_2 {
    fun f(descriptor: qg.j_2): Boolean = false
}
