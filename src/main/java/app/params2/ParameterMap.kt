/*
 * Presents parallel key and value arrays as a map, where a value slot holding Unset counts as
 * absent. Lookups read the value array at key.index, and entries keep the order of parameterKeys.
 */
package app.params2

import app.reflect.ParameterKey
import kotlin.collections.AbstractMutableMap

internal class ParameterMap(private val parameterKeys: List<ParameterKey>, private val parameterValues: Array<Any?>): AbstractMutableMap<ParameterKey, Any?>() {
    /**
     * Entries pair each key with the value at its list position, while get and containsKey use
     * key.index, so the two agree only when every key's index equals its position; the set is
     * rebuilt on each access.
     */
    override val entries: MutableSet<MutableMap.MutableEntry<ParameterKey, Any?>> get() = parameterKeys.foldIndexed(linkedSetOf<MutableMap.MutableEntry<ParameterKey, Any?>>()) { index, acc, key ->
        SimpleEntry(key, parameterValues[index]).apply { if (value !== Unset) acc.add(this) }
        acc
    }

    override fun containsKey(key: ParameterKey) = parameterValues[key.index] !== Unset
    override operator fun get(key: ParameterKey) = parameterValues[key.index].let { if (it !== Unset) it else null }
    /**
     * Writes are dropped: nothing is stored and no previous value is reported.
     */
    override fun put(key: ParameterKey, value: Any?) = null
}
