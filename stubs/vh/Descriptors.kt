// Compile-only stand-in for kotlin-reflect internals (descriptor utilities) that the obfuscator merged into
// app.util.GeneralUtils and com.google.common.reflect.ReflectionUtils; no job runs through them.
package vh

object e {
    fun g(descriptor: qg.f): oh.c_2 = oh.c_2()
    fun f(descriptor: Any?): Any? = null
}

object d_2 {
    val b: (Any?) -> Any? = { null }
}
