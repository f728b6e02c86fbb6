/*
 * Draws the check-in dialog's title inside a ConstraintLayout through a remembered content lambda.
 */
package app.checkin

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.constraintlayout.compose.ConstraintLayoutScope

/** The check-in dialog's title, set against its guidelines in this ConstraintLayout. */
@Composable
fun ConstraintLayoutScope.GuidelineContent() {
    // Remembered, so the same lambda instance, bound to this scope, survives recomposition.
    val content = remember { GuidelineContentLambda(mutableStateOf(Unit), this) {} }
    content()
}
