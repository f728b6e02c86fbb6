// Compile-only stand-in for an obfuscated Compose effect state and its coroutine body, used by
// app.util.GeneralUtils.LaunchStateEffect; no job runs through them.
package xb

import kotlinx.coroutines.CoroutineScope

interface g {
    fun a(): Any?
    fun b(): Any?
}

class f(state: g, value: Any?, completion: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {}
}
