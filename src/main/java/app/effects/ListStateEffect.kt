/*
 * A DisposableEffect body that hands kind, listState and listStateRef to DispatchLambda and runs
 * it in the effect's scope.
 */
package app.effects

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import app.startup.DispatchLambda

/** Kind 9: while the pages are shown, their list state is what page jumps scroll; it is let go after. */
class ListStateEffect(
    val kind: Int,
    val listState: LazyListState,
    val listStateRef: MutableState<LazyListState?>,
) : (DisposableEffectScope) -> DisposableEffectResult {
    /**
     * The cast expects DispatchLambda to return the effect's dispose result; any other value
     * throws ClassCastException.
     */
    override fun invoke(scope: DisposableEffectScope) = DispatchLambda(kind, listState, listStateRef)(scope) as DisposableEffectResult
}
