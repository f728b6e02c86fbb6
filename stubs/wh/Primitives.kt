// Stand-in for obfuscated library internals (kotlin-reflect's descriptors and types, merged into
// com/google/common/reflect/ReflectionUtils.kt): plain types with only the members that file calls.
package wh

/** A JVM primitive type by name, with its Kotlin type (d) and array type (f_3), each a lazy class name. */
class c_2 private constructor(private val name: String) {
    fun d() = b_2(nf.g.of(oh.c_2("kotlin." + name.replaceFirstChar { it.uppercase() })), nf.g.of(oh.c_2("kotlin." + name.replaceFirstChar { it.uppercase() } + "Array")))

    companion object {
        fun b(name: String) = c_2(name)
    }
}

class b_2(val d: Any, val f_3: Any)
