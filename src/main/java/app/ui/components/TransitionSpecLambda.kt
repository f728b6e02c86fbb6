/*
 * Supplies a fixed transition spec: for any segment, composer and changed flags, invoke returns a
 * default spring() animation spec for Float values.
 */
package app.ui.components

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.spring
import androidx.compose.runtime.Composer

object TransitionSpecLambda : Function3<Transition.Segment<Any?>, Composer, Int, FiniteAnimationSpec<Float>> {
    override fun invoke(
        segment: Transition.Segment<Any?>,
        composer: Composer,
        changed: Int
    ): FiniteAnimationSpec<Float> {
        return spring()
    }
}
