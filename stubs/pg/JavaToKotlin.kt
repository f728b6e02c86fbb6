// Stand-in for obfuscated library internals (kotlin-reflect's descriptors and types, merged into
// com/google/common/reflect/ReflectionUtils.kt): plain types with only the members that file calls.
package pg

object d_2 {
    /** Kotlin class ids by the Java class names they stand for. */
    val h: Map<String, oh.b_2> = mapOf(
        "java.lang.String" to oh.b_2.j(oh.c_2("kotlin.String")),
        "java.lang.Object" to oh.b_2.j(oh.c_2("kotlin.Any")),
    )
}
