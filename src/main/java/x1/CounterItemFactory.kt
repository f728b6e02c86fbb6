/*
 * Builds an ExpiringKvState for the item stored under key in the given FastKv.
 */
package x1

import app.store.ExpiringKvState
import de.FastKv
import ib.KvItem

object CounterItemFactory {
    /** A counter that is cleared when its last read was not today. */
    fun counter(item: KvItem, kv: FastKv, key: String) = ExpiringKvState(item, kv, key)
}
