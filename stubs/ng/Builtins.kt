// Compile-only stand-in for kotlin-reflect internals (built-in types) that the obfuscator merged into
// app.util.GeneralUtils and com.google.common.reflect.ReflectionUtils; no job runs through them.
package ng

class PrimitiveType(val d: Any?, val f_3: Any?)

class m_2 {
    fun g(): oh.c_2 = oh.c_2()

    companion object {
        val d = m_2()
    }
}

object h_2 {
    fun F(type: fi.z_2): Boolean = false
}
