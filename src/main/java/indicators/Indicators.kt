/*
 * Full-size placeholders for an image slot, each centred: a grey warning icon when loading failed,
 * and a spinner while it runs.
 */
package indicators

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Warning
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/** An image that failed to load: a warning sign in the middle. */
@Composable
fun ErrorIndicator(modifier: Modifier?) {
    // A null modifier falls back to Modifier, so the box still fills its parent.
    Box((modifier ?: Modifier).fillMaxSize(), contentAlignment = Alignment.Center) { Icon(Icons.Filled.Warning, "Failed", tint = Color.Gray) }
}

/** An image still loading: a spinner in the middle. */
@Composable
fun LoadingIndicator() {
    // It takes no modifier, so it always fills its parent.
    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) { CircularProgressIndicator() }
}
