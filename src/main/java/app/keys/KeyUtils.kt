package app.keys

import org.koin.core.qualifier.Qualifier
import org.koin.core.qualifier.named

/** The Koin names of the app's stored values. */
object KeyUtils {
    fun key(name: String): Qualifier = named(name)
}
