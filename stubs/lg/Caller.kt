// Stand-in for obfuscated library internals (kotlin-reflect's descriptors and types, merged into
// com/google/common/reflect/ReflectionUtils.kt): plain types with only the members that file calls.
package lg

/** A caller of a member; a() gives its parameter types. */
interface g<out M> {
    fun a(): List<*>
}
