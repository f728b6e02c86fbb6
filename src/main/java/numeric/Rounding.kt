package numeric

import app.ui.NumberRounder

/** A percentage or price as a whole number (see NumberRounder). */
fun roundToWhole(value: Float): Int = NumberRounder.round(value)
