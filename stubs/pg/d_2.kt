// Compile-only stand-in for kotlin-reflect internals (the Java to Kotlin class map) that the obfuscator merged into
// app.util.GeneralUtils and com.google.common.reflect.ReflectionUtils; no job runs through them.
package pg

object d_2 {
    val h: Map<oh.c_2, oh.b_2> = emptyMap()

    fun g(fqName: oh.c_2): oh.b_2? = h[fqName]
}
