// Compile-only stand-in for kotlin-reflect internals (class lookup and its error) that the obfuscator merged into
// app.util.GeneralUtils and com.google.common.reflect.ReflectionUtils; no job runs through them.
package kg

object a2 {
    fun j(descriptor: qg.f): Class<*>? = null
}

class r1_2(message: String) : Error(message)
