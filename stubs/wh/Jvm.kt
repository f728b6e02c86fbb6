// Compile-only stand-in for kotlin-reflect internals (JVM class names and primitive types) that the obfuscator merged into
// app.util.GeneralUtils and com.google.common.reflect.ReflectionUtils; no job runs through them.
package wh

class b_2(private val internalName: String) {
    fun e(): String = internalName

    companion object {
        fun b(classId: oh.b_2): b_2 = b_2(classId.toString())
    }
}

class c_2 {
    fun d(): ng.PrimitiveType = ng.PrimitiveType(null, null)

    companion object {
        fun b(name: String): c_2 = c_2()
    }
}
