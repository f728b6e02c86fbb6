// Compile-only stand-ins for Gson's reflection helper (merged into app.settings.core.ValueHolder)
// and Koin's class type (app.reflect.ClassNameCache); no job runs through them.
package reflection

import java.lang.reflect.Constructor
import kotlin.reflect.KClass

typealias RuntimeClass<T> = KClass<T>

object ReflectionDescriptions {
    val accessFilter: Any? = null

    fun describe(constructor: Constructor<*>): String = constructor.toString()
}
