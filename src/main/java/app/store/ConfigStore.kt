/*
 * Registers configuration keys on a key store whose backing store is the preference store, opened
 * on the first fastKv call. Kotlin runs property initializers and the init block in written order,
 * so keys register from baseUrl through vpnFlagOverride.
 */
package app.store

import android.app.Application
import b1.KeyStoreBase
import de.FastKv

class ConfigStore(context: Application) : KeyStoreBase(5) {
    val kvLazy = lazy { ContextServiceProvider(context, 0).invoke() as FastKv }
    val baseUrlItem = item(String::class.java, "baseUrl")

    // These keys are registered but not kept as properties.
    init {
        item(String::class.java, "lastNavigateUrl")
        item(Boolean::class.java, "logApiInfo")
        item(Boolean::class.java, "isVPNLimitUnlock")
        item(Boolean::class.java, "isDisableNetworkConnect")
        item(String::class.java, "userABOverride")
    }

    val vpnFlagOverrideItem = item(Boolean::class.java, "vpnFlagOverride")

    override fun fastKv() = kvLazy.value
}
