/*
 * Wraps SharedPreferences with typed reads and writes, and KeyValueStore opens a private
 * preferences file by name and wraps it. Writes use apply(), so they reach disk asynchronously but
 * reads see them at once.
 */
package de

import android.content.Context
import android.content.SharedPreferences

/** A named key-value file of the app, kept in Android's SharedPreferences. */
class FastKv(private val prefs: SharedPreferences) {
    fun contains(key: String) = prefs.contains(key)

    fun getLong(key: String, defValue: Long) = prefs.getLong(key, defValue)

    fun putLong(key: String, value: Long) = prefs.edit().putLong(key, value).apply()

    fun getAll(): Map<String, *> = prefs.all

    /**
     * A null value removes the key; any type other than Boolean, Int, Long and Float is stored as
     * its toString(), so it reads back as a string.
     */
    fun putAny(key: String, value: Any?) {
        val editor = prefs.edit()
        when (value) {
            null -> editor.remove(key)
            is Boolean -> editor.putBoolean(key, value)
            is Int -> editor.putInt(key, value)
            is Long -> editor.putLong(key, value)
            is Float -> editor.putFloat(key, value)
            else -> editor.putString(key, value.toString())
        }
        editor.apply()
    }
}

class KeyValueStore(private val context: Context, private val name: String) {
    fun create() = FastKv(context.getSharedPreferences(name, Context.MODE_PRIVATE))
}
