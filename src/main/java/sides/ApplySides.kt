package sides

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.Modifier

/** Sets the width to [percent] per cent of the space the sides allow. */
fun Modifier.applySides(percent: Int): Modifier = fillMaxWidth(percent / 100f)
