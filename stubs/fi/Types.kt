// Stand-in for obfuscated library internals (kotlin-reflect's descriptors and types, merged into
// com/google/common/reflect/ReflectionUtils.kt): plain types with only the members that file calls.
package fi

enum class h1_2 { INVARIANT, IN_VARIANCE, OUT_VARIANCE }

/** A type. */
abstract class e0_2

/** A type computed when first needed. */
class d0_2(storage: ei.l_2, compute: () -> e0_2) : e0_2() {
    val type by lazy(compute)
}

/** A type argument: its variance (a), type (b) and whether it is a star (c). */
open class v0_2(private val variance: h1_2, private val type: e0_2?, private val star: Boolean) {
    fun a() = variance
    fun b() = type!!
    fun c() = star
}

class k0_2(type: e0_2) : v0_2(h1_2.INVARIANT, type, false)

/** A substitution of types. */
open class y0_2

/** A substitution by the parameters (b) and arguments (c) of a type. */
class w_2(val b: Array<qg.v0_2>, val c: Array<v0_2>, val d: Boolean) : y0_2()

class n0_2 {
    companion object {
        val d = n0_2()
    }
}
