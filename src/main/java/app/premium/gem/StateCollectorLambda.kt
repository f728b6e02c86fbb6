/*
 * Wraps a suspend collector as a block taking a CoroutineScope, handing it the state's value read
 * at the moment each run starts.
 */
package app.premium.gem

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

class StateCollectorLambda(
    private val collector: suspend (Any?) -> Unit,
    private val state: MutableState<Any?>,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        collector(state.value)
    }
}
