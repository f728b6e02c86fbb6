/*
 * Returns the preference key-value store for kind 0. For any other kind it returns the
 * connectivity manager, or null if the service is not one.
 */
package app.store

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import de.KeyValueStore

class ContextServiceProvider(val context: Application, val kind: Int) : () -> Any? {
    override fun invoke() = when (kind) {
        0 -> KeyValueStore(context, "preference").create()
        else -> context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
    }
}
