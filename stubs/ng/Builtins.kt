// Stand-in for obfuscated library internals (kotlin-reflect's descriptors and types, merged into
// com/google/common/reflect/ReflectionUtils.kt): plain types with only the members that file calls.
package ng

/** A built-in type name. */
class m_2(private val fqName: oh.c_2) {
    fun g() = fqName

    companion object {
        val d = m_2(oh.c_2("kotlin.Unit"))
    }
}
