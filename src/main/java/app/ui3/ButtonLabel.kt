/*
 * A fixed English label for a retry button, not a string resource.
 */
package app.ui3

import androidx.compose.material.Text
import androidx.compose.runtime.Composable

/** The label of the empty state's button, which loads again. */
@Composable
fun ButtonLabel() {
    Text("Try again")
}
