// Stand-in for obfuscated library internals (kotlin-reflect's descriptors and types, merged into
// com/google/common/reflect/ReflectionUtils.kt): plain types with only the members that file calls.
package wg

object e {
    /** Whether the class is an enum or an enum entry's own class. */
    fun e(cls: Class<*>) = cls.isEnum || cls.enclosingClass?.isEnum == true

    /** The class id of a Java class. */
    fun a(cls: Class<*>) = oh.b_2.j(oh.c_2(cls.name))
}
