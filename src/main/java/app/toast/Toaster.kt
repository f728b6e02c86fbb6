/*
 * show(text) wraps the text in a ToastData. show(data) drops a null message and otherwise builds
 * and shows the toast on the main thread: at once if already there, or posted to the main looper.
 */
package app.toast

import android.os.Handler
import android.os.Looper
import android.widget.Toast
import utils.ActivityTracker

/** What a toast shows: its message, how long, and its icon or style. */
class ToastData(
    var message: CharSequence? = null,
    var duration: Int = Toast.LENGTH_SHORT,
    var icon: Any? = null,
)

/** Shows short messages as Android toasts, from any thread. */
object Toaster {
    fun show(text: CharSequence?) = show(ToastData(text))

    fun show(data: ToastData) {
        // A null message returns early, so show(null) does nothing.
        val message = data.message ?: return
        val show = { Toast.makeText(ActivityTracker.context(), message, data.duration).show() }
        // Toast.makeText needs a Looper thread, so work off the main thread is posted there.
        if (Looper.myLooper() == Looper.getMainLooper()) show() else Handler(Looper.getMainLooper()).post(show)
    }
}
