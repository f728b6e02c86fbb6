// Compile-only stand-ins for obfuscated Kotlin stdlib collection functions (app.util.GeneralUtils,
// com.google.common.reflect.ReflectionUtils and screens that call them).
package of

object n0_2 {
    @JvmStatic
    fun d0(first: Collection<Any?>, second: Iterable<Any?>): List<Any?> = first + second

    @JvmStatic
    fun O(list: List<Any?>): Any? = list.firstOrNull()

    @JvmStatic
    fun P(index: Int, list: List<Any?>): Any? = list.getOrNull(index)

    @JvmStatic
    fun n0(iterable: Iterable<Any?>, count: Int): List<Any?> = iterable.take(count)
}

object e0_2 {
    @JvmStatic
    fun q(iterable: Iterable<*>, default: Int): Int = if (iterable is Collection<*>) iterable.size else default

    @JvmStatic
    fun collectionSizeOrDefault(iterable: Iterable<*>, default: Int): Int = q(iterable, default)
}

object y_2 {
    fun F(array: Array<*>): Any? = array.single()
}
