// Stand-in for androidx.core.view.ViewCompat (AndroidX is not served for the JVM): the calls the
// app makes, over the platform View.
package androidx.core.view

import android.view.View

object ViewCompat {
    @JvmStatic
    fun getElevation(view: View): Float = view.elevation
}
