// Stand-in for obfuscated library internals (kotlin-reflect's descriptors and types, merged into
// com/google/common/reflect/ReflectionUtils.kt): plain types with only the members that file calls.
package oh

/** A name. */
class f private constructor(val name: String) {
    companion object {
        fun e(name: String) = f(name)
    }
}

/** A qualified name. */
class c_2(val name: String) {
    fun i() = name
}

/** A class id: its package and class name. */
class b_2(private val fqName: c_2) {
    fun b() = fqName

    companion object {
        fun j(fqName: c_2) = b_2(fqName)
    }
}
