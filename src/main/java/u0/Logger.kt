/*
 * Writes debug and warning logs through Android's Log, under the fixed tag or a given one.
 */
package u0

import android.util.Log

/** The app's log, under the tag "ToonApp". */
object Logger {
    private const val TAG = "ToonApp"

    @JvmStatic
    fun d(message: String?) {
        // A null message is logged as the text "null".
        Log.d(TAG, message.toString())
    }

    @JvmStatic
    fun d(tag: String, message: String?) {
        Log.d(tag, message.toString())
    }

    @JvmStatic
    fun log(message: String?) {
        Log.w(TAG, message.toString())
    }

    @JvmStatic
    fun log(error: Throwable) {
        Log.w(TAG, error.message, error)
    }
}
