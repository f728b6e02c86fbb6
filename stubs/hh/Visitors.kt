// Stand-in for obfuscated library internals (kotlin-reflect's descriptors and types, merged into
// com/google/common/reflect/ReflectionUtils.kt): plain types with only the members that file calls.
package hh

/** A visitor of an annotation's arguments. */
interface l_2 {
    fun p(name: oh.f, value: th.f)

    fun m(name: oh.f, value: Any)

    fun n(name: oh.f, enumClassId: oh.b_2, enumEntryName: oh.f)

    fun q(classId: oh.b_2, name: oh.f): l_2?

    fun o(name: oh.f): k_2?

    fun k()
}

/** A visitor of an array argument's elements. */
interface k_2 {
    fun Y(enumClassId: oh.b_2, enumEntryName: oh.f)

    fun l(value: th.f)

    fun R(classId: oh.b_2): l_2?

    fun c0(value: Any?)

    fun k()
}

/** A member's JVM signature. */
class p_2(val signature: String)
