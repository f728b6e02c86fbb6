// Compile-only stand-in for kotlin-reflect internals (annotation argument visitors and member signatures) that the obfuscator merged into
// app.util.GeneralUtils and com.google.common.reflect.ReflectionUtils; no job runs through them.
package hh

interface l_2 {
    fun p(name: oh.f, value: th.f)
    fun m(name: oh.f, value: Any)
    fun n(name: oh.f, enumClassId: oh.b_2, enumEntryName: oh.f)
    fun q(classId: oh.b_2, name: oh.f): l_2?
    fun o(name: oh.f): ArrayVisitor?
    fun k()
}

interface ArrayVisitor {
    fun Y(enumClassId: oh.b_2, enumEntryName: oh.f)
    fun l(value: th.f)
    fun R(classId: oh.b_2): l_2?
    fun c0(value: Any?)
    fun k()
}

class p_2(signature: String)

class f {
    companion object {
        val f = f()
    }
}
