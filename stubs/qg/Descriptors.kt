// Stand-in for obfuscated library internals (kotlin-reflect's descriptors and types, merged into
// com/google/common/reflect/ReflectionUtils.kt): plain types with only the members that file calls.
package qg

/** A type parameter, with its variance. */
open class v0_2(val variance: fi.h1_2)

/** A provider of package fragments. */
interface h0_2 {
    fun b(fqName: oh.c_2): Collection<h0_2>
}

/** A provider that collects its fragments itself (c) and can tell when it has none (a). */
interface l0_2 : h0_2 {
    fun c(fqName: oh.c_2, packageFragments: ArrayList<h0_2>)

    fun a(fqName: oh.c_2): Boolean
}
