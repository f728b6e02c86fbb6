/*
 * Places the placeables by running the Measurer's performLayout inside the given placement scope.
 */
package app.checkin

import androidx.compose.ui.layout.Placeable
import androidx.constraintlayout.compose.Measurer

class PlacementBlock(val measurer: Measurer, val placeables: List<Placeable>) :
    Function1<Placeable.PlacementScope, Unit> {
    override fun invoke(scope: Placeable.PlacementScope) {
        with(measurer) { scope.performLayout(placeables) }
    }
}
