@file:JvmName("ClassNameCache")

package app.reflect

import com.facebook.appevents.g
import reflection.RuntimeClass
import java.util.concurrent.ConcurrentHashMap

// Java class names already looked up, keyed by runtime class.
@JvmField
val nameCache = ConcurrentHashMap<RuntimeClass<*>, String>()

fun <T : Any> RuntimeClass<out T>.getClassName(): String {
    var name = nameCache[this]
    // Two threads may both miss here; each stores its own lookup and the later put wins.
    if (name == null) {
        name = g.r(this).name
        nameCache[this] = name
    }
    return name
}
