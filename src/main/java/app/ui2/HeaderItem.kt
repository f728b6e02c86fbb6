/*
 * Wraps header content in a Surface inset 16dp on each side and filled with the theme's surface
 * colour, handing both string providers and the callback unchanged to ScreenContent, which builds
 * what the Surface shows.
 */
package app.ui2

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.lazy.LazyItemContent

class HeaderItem(
    private val firstProvider: () -> String,
    private val secondProvider: () -> String,
    private val cb: (String) -> Unit
) : LazyItemContent<LazyItemScope> {

    /**
     * The scope is not used, and nothing here calls the providers, so reading them is left to
     * ScreenContent.
     */
    @Composable
    override fun invoke(
        scope: LazyItemScope
    ) {
        // The surface takes the current theme's surface colour.
        Surface(
            modifier = Modifier.padding(horizontal = 16.dp),
            color = MaterialTheme.colors.surface,
            content = ScreenContent(firstProvider, secondProvider, cb)
        )
    }
}
