package app.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.ui.Modifier

/** Gives [modifier] this share of the column's height left over by the other children. */
fun ColumnScope.applyWeight(modifier: Modifier, weight: Float): Modifier = modifier.weight(weight)
