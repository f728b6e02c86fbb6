package preference

import androidx.compose.runtime.mutableStateOf
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import de.FastKv
import ib.KvItem

/**
 * One key of a [FastKv] store. The value is read from the store once and then kept in Compose
 * state, so screens that read it follow its changes; a null value removes the key.
 */
class PreferenceItem<T>(private val kv: () -> FastKv, val key: String, private val type: java.lang.reflect.Type) : KvItem {
    private val state by lazy { mutableStateOf(read()) }

    @Suppress("UNCHECKED_CAST")
    private fun read(): T? {
        val raw = kv().getAll()[key] ?: return null
        return if (raw is String && type != String::class.java) gson.fromJson(raw, type) else raw as T
    }

    override fun getValue(): T? = state.value

    @Suppress("UNCHECKED_CAST")
    override fun setValue(value: Any?) {
        state.value = value as T?
        kv().putAny(key, if (value == null || value is Boolean || value is Number || value is String) value else gson.toJson(value))
    }

    companion object {
        private val gson = Gson()
        val stringList: java.lang.reflect.Type = object : TypeToken<List<String>>() {}.type
    }
}
