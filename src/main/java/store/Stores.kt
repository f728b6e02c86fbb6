/*
 * Reaches typed entries of the preference store by class and key.
 */
package store

import app.store.PrefsKeys

/** The app's key-value stores. */
object Stores {
    /** The "preference" store, by key. */
    object prefs {
        fun <T> entry(type: Class<T>, key: String) = PrefsKeys.item(type, key)
    }
}
