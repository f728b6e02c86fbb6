// Stand-in for obfuscated library internals (kotlin-reflect's descriptors and types, merged into
// com/google/common/reflect/ReflectionUtils.kt): plain types with only the members that file calls.
package nf

/** A value computed once. */
interface g<out T> {
    val value: T

    companion object {
        fun <T> of(value: T): g<T> = object : g<T> {
            override val value = value
        }
    }
}
