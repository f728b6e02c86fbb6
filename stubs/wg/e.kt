// Compile-only stand-in for kotlin-reflect internals (Java class ids) that the obfuscator merged into
// app.util.GeneralUtils and com.google.common.reflect.ReflectionUtils; no job runs through them.
package wg

object e {
    fun e(klass: Class<*>): Boolean = klass.isEnum
    fun a(klass: Class<*>): oh.b_2 = oh.b_2(oh.c_2())
}
