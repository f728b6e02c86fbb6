// Compile-only stand-in for kotlin-reflect internals (inline-class checks) that the obfuscator merged into
// app.util.GeneralUtils and com.google.common.reflect.ReflectionUtils; no job runs through them.
package rh

object f {
    fun o(descriptor: Any?) {}
}

object j_2 {
    fun a(descriptor: qg.v_2): Boolean = false
    fun b(descriptor: qg.f): Boolean = false
    fun c(type: fi.z_2): Boolean = false
    fun d(descriptor: qg.b1_2): Boolean = false
    fun f(type: fi.z_2): fi.z_2? = null
}
