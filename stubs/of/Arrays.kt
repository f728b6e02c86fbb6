// Stand-in for obfuscated library internals (kotlin-reflect's descriptors and types, merged into
// com/google/common/reflect/ReflectionUtils.kt): plain types with only the members that file calls.
package of

object y_2 {
    /** The single element of an array. */
    fun F(array: Array<out Any?>): Any? = array.single()
}
