/*
 * Two lookup caches, shared across the app.
 */
package app.analytics

import java.lang.reflect.Method

/** Caches the reflective lookups of the activities' generated `$$Param` injectors. */
object ParamInjector {
    /**
     * One injector method per class.
     */
    val methodCache = HashMap<Class<*>, Method>()
    /**
     * Classes, looked up by name.
     */
    val classCache = HashMap<String, Class<*>>()
}
