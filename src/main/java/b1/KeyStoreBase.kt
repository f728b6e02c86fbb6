/*
 * Subclasses supply the store; items get a function that calls fastKv(), not the store itself.
 */
package b1

import de.FastKv
import preference.PreferenceItem

/** A set of keys over one [FastKv] store, which is opened on first use. */
abstract class KeyStoreBase(val version: Int) {
    abstract fun fastKv(): FastKv

    fun <T> item(type: Class<T>, key: String) = PreferenceItem<T>({ fastKv() }, key, type.kotlinObjectType())

    fun listItem(key: String) = PreferenceItem<List<String>>({ fastKv() }, key, PreferenceItem.stringList)

    /**
     * Maps a primitive class to its boxed one: int becomes java.lang.Integer.
     */
    private fun Class<*>.kotlinObjectType(): Class<*> = kotlin.javaObjectType
}
