/*
 * Detaches the observer when the disposable effect ends, so it gets no further lifecycle events.
 */
package effects

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver

/** Ends an effect that observed a lifecycle: the observer is removed. [kind] 1 is a reward-ad observer. */
class LifecycleDisposeResult(private val lifecycle: Lifecycle, private val observer: LifecycleObserver, val kind: Int) : DisposableEffectResult {
    /**
     * Runs when the effect leaves composition or restarts on new keys.
     */
    override fun dispose() = lifecycle.removeObserver(observer)
}
