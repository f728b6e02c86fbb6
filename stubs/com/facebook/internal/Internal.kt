// Compile-only stand-ins for the Facebook SDK's internal logger and JSON/stream helpers, merged
// into app.util.GeneralUtils; no job runs through them.
package com.facebook.internal

import com.facebook.LoggingBehavior
import java.io.InputStream
import org.json.JSONObject

class Logger {
    class Log {
        /**
         * Writes nothing; Facebook's Logger writes the message to Logcat when the behavior is
         * enabled.
         */
        fun y(behavior: LoggingBehavior, tag: String, format: String, vararg args: Any?) {}
    }

    companion object {
        @JvmField val c = Log()
    }
}

object Utility {
    @JvmStatic
    fun t(json: JSONObject, key: String, nonJsonKey: String?): Any? = json.opt(key)

    @JvmStatic
    fun N(stream: InputStream?): String = stream?.bufferedReader()?.readText() ?: ""
}
