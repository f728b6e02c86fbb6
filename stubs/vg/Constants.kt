// Stand-in for obfuscated library internals (kotlin-reflect's descriptors and types, merged into
// com/google/common/reflect/ReflectionUtils.kt): plain types with only the members that file calls.
package vg

object d_2 {
    /** The classes whose values an annotation argument holds as constants. */
    val a: Set<Class<*>> = setOf(
        java.lang.Boolean::class.java, java.lang.Character::class.java, java.lang.Byte::class.java, java.lang.Short::class.java,
        java.lang.Integer::class.java, java.lang.Float::class.java, java.lang.Long::class.java, java.lang.Double::class.java, String::class.java,
    )
}
