/*
 * Defines a draggable row's two rest positions as an anchors builder.
 */
package screens

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.gestures.DraggableAnchorsConfig

/** Where a swiped row can rest. */
enum class SwipeValue { Closed, Open }

/** A swiped row's anchors: closed at 0, open at [endX] (one row's width to the side). */
@OptIn(ExperimentalFoundationApi::class)
class SwipeAnchors(private val endX: Float) : (DraggableAnchorsConfig<Any>) -> Unit {
    override fun invoke(config: DraggableAnchorsConfig<Any>) = with(config) {
        SwipeValue.Closed at 0f
        // A negative endX puts the open anchor before the closed one, for a row dragged toward the
        // start.
        SwipeValue.Open at endX
    }
}
