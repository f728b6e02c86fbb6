/*
 * roundToInt: 2.5f gives 3, -2.5f gives -2, and NaN throws.
 */
package app.ui

import kotlin.math.roundToInt

/** Prices and percentages are shown as whole numbers, rounded half up. */
object NumberRounder {
    fun round(value: Float): Int = value.roundToInt()
}
