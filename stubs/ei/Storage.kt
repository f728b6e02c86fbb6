// Stand-in for obfuscated library internals (kotlin-reflect's descriptors and types, merged into
// com/google/common/reflect/ReflectionUtils.kt): plain types with only the members that file calls.
package ei

/** A storage manager. */
class l_2 {
    companion object {
        val e = l_2()
    }
}
