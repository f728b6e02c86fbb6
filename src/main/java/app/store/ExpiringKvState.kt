/*
 * Wraps a stored value so that each read first clears it if the last-read time fails the validity
 * check. The read then stamps the current time under last_get_time_ plus the key. Writes leave the
 * timestamp alone, and a missing timestamp is checked as 0.
 */
package app.store

import androidx.compose.runtime.MutableState
import de.FastKv
import ib.KvItem
import ib.ValueHolder
import la.ClockInStateChecks

class ExpiringKvState(val valueItem: KvItem, val kv: FastKv, key: String) : MutableState<Any?>, ValueHolder {
    val timeKey = "last_get_time_" + key
    override var value: Any?
        get() {
            val isValid = ClockInStateChecks.isValid(kv.getLong(timeKey, 0))
            if (!isValid) valueItem.setValue(null)
            kv.putLong(timeKey, System.currentTimeMillis())
            return valueItem.getValue()
        }
        set(value) {
            valueItem.setValue(value)
        }

    /**
     * Destructuring reads through the getter, so it also refreshes the timestamp.
     */
    override fun component1(): Any? = value

    override fun component2(): (Any?) -> Unit = { value = it }
}
