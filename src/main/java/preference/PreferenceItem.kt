/*
 * Stores booleans, numbers and strings as they are, and other values as Gson JSON, which reads
 * decode with the item's type.
 */
package preference

import androidx.compose.runtime.mutableIntStateOf
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import de.FastKv
import ib.KvItem

/**
 * One key of a [FastKv] store, read from the store on each access; a write bumps a Compose state,
 * so screens that read the value follow its changes. A null value removes the key.
 */
class PreferenceItem<T>(private val kv: () -> FastKv, val key: String, private val type: java.lang.reflect.Type) : KvItem {
    private val version = mutableIntStateOf(0)

    @Suppress("UNCHECKED_CAST")
    private fun read(): T? {
        val raw = kv().getAll()[key] ?: return null
        // A stored string is parsed as JSON unless the type is String. With stringList, ["a","b"]
        // reads back as a two-item list.
        return if (raw is String && type != String::class.java) gson.fromJson(raw, type) else raw as T
    }

    override fun getValue(): T? {
        // Read only so that composition subscribes to writes; the value itself always comes from
        // the store.
        version.intValue
        return read()
    }

    @Suppress("UNCHECKED_CAST")
    override fun setValue(value: Any?) {
        kv().putAny(key, if (value == null || value is Boolean || value is Number || value is String) value else gson.toJson(value))
        version.intValue++
    }

    companion object {
        private val gson = Gson()
        val stringList: java.lang.reflect.Type = object : TypeToken<List<String>>() {}.type
    }
}
