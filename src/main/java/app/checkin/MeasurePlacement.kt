/*
 * Adapts a constraint-layout Measurer into a placement lambda: when invoked with a placement
 * scope, it has the measurer lay out the stored measurables in that scope.
 */
package app.checkin

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.constraintlayout.compose.Measurer

class MeasurePlacement(
        private val measurer: Measurer,
        private val items: List<Measurable>) : (Placeable.PlacementScope) -> Unit {
    override operator fun invoke(scope: Placeable.PlacementScope) {
        with(measurer) { scope.performLayout(items) }
    }
}
