/*
 * Fills one Bundle with string values; a repeated key replaces the earlier value.
 */
package app.util

import android.os.Bundle

/** Collects an analytics event's parameters. */
class BundleBuilder {
    val bundle = Bundle()

    fun put(key: String, value: String) = bundle.putString(key, value)
}
