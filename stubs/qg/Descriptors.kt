// Compile-only stand-in for kotlin-reflect internals (descriptors) that the obfuscator merged into
// app.util.GeneralUtils and com.google.common.reflect.ReflectionUtils; no job runs through them.
package qg

interface l_2 {
    val name: Any?
}

interface f : l_2 {
    fun h(): fi.z_2
    fun n(): fi.TypeConstructor
}

interface j_2 {
    val isInner: Boolean
    fun i(): List<Any?>
    fun e_3(): Any?
}

interface b_2
interface p0_2
interface b1_2

interface d_2 {
    fun F(): tg.r0_2?
    fun C(): tg.r0_2?
    fun e_3(): Any?
}

interface k_2 : d_2

interface v_2 : d_2 {
    val returnType: fi.z_2?
    fun w(): List<Any?>
}

interface v0_2 {
    val variance: fi.h1_2
}

interface h0_2 {
    fun b(fqName: oh.c_2): Collection<h0_2>
}

interface l0_2 : h0_2 {
    fun a(fqName: oh.c_2): Boolean
    fun c(fqName: oh.c_2, packageFragments: ArrayList<h0_2>)
}

class e(original: v0_2, declarationDescriptor: j_2, declaredTypeParametersCount: Int)

class x_2(cause: Throwable) : RuntimeException(cause)

object w0_2 {
    val b: (Any?) -> Boolean = { false }
}

object x0_2 {
    val b: (Any?) -> Boolean = { false }
}

object y0_2 {
    val b: (Any?) -> Sequence<Any?> = { emptySequence() }
}
