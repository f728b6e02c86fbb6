/*
 * Holds the list's fixed rows once, so each list reuses the same composable lambdas instead of
 * making new ones. The empty message is centred text at 60% content alpha, with 32 dp of padding.
 */
package app.bookshelf

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.theme.BackgroundBrushes

/** The fixed rows of a list of comics. */
object ComposableSingletonsList {
    /**
     * Eight dp above the first comic.
     */
    val header: @Composable LazyItemScope.() -> Unit = { Spacer(Modifier.height(8.dp)) }

    /** Shown in place of the comics when there are none. */
    val empty: @Composable LazyItemScope.() -> Unit = {
        Text("No comics yet", Modifier.fillMaxWidth().padding(32.dp), BackgroundBrushes.contentColor(0.6f), textAlign = TextAlign.Center)
    }

    /**
     * Eight dp after the last comic; bottomSpace adds a larger 64 dp gap.
     */
    val footer: @Composable LazyItemScope.() -> Unit = { Spacer(Modifier.height(8.dp)) }

    /** Keeps the last comic clear of the bars at the bottom of the screen. */
    val bottomSpace: @Composable LazyItemScope.() -> Unit = { Spacer(Modifier.height(64.dp)) }
}
