/*
 * Draws an IconButton that uses NoOpLambda(11) as its click handler and comicListIcon as its
 * content.
 */
package app.ui2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.manga.ui.NoOpLambda

@Composable
fun RowScope.AppbarIconButton(contentColor: Color) {
    IconButton(onClick = NoOpLambda(11), content = comicListIcon)
}
