/*
 * Draws a white close icon with "Close Button" as its content description.
 */
package app.ui.main

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.unit.dp
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import content.LazyItemContent

object CloseIconContent : LazyItemContent {
    @Composable
    override fun invoke(scopeArg: Any?, composerArg: Any?, flagsArg: Any?): Any? {
        // Start padding comes before size in the modifier chain. The icon therefore keeps its full
        // 20dp, and the item takes 24dp across in all.
        Icon(
            Icons.Filled.Close,
            "Close Button",
            Modifier.padding(start = 4.dp).size(
                20.dp,
            ),
            Color.White,
        )
        return Unit
    }
}
