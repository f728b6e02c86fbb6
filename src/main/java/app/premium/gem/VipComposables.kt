/*
 * Small building blocks for the Mine list: section spacers, a settings icon, titled rows, and a
 * helper that spreads one card over several lazy items. Each item paints the surface colour
 * itself, so only the first and last items need rounded corners to look like one card.
 */
package app.premium.gem

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material.icons.filled.Settings
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp
import app.ui.LazyItemContent

/** The Mine list's small pieces: the settings icon and the gaps after its sections. */
object VipComposables {
    @Composable
    fun headerIcon() = Icon(Icons.Filled.Settings, "Settings")

    @Composable
    fun redeemSectionFooter() = Spacer(Modifier.height(16.dp))

    @Composable
    fun expirySectionFooter() = Spacer(Modifier.height(16.dp))

    @Composable
    fun walletSectionFooter() = Spacer(Modifier.height(8.dp))
}

/** A row of the Mine list's card, by kind: 0 invite friends, 1 about, 2 settings. */
class VipSectionContent(private val onClick: () -> Unit, private val kind: Int) : LazyItemContent {
    /**
     * kind indexes the fixed title list, so it must be 0, 1 or 2; any other value throws
     * IndexOutOfBoundsException.
     */
    @Composable
    override fun invoke(scope: LazyItemScope) = SectionRow(listOf("Invite friends", "About", "Settings")[kind], onClick)
}

@Composable
fun SectionRow(title: String, onClick: () -> Unit) {
    // The padding comes after clickable, so the whole padded row responds to a tap.
    Row(Modifier.fillMaxWidth().clickable(onClick = onClick).padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
        // weight(1f) takes the row's spare width and pushes the arrow to the end.
        Text(title, Modifier.weight(1f))
        Icon(Icons.AutoMirrored.Filled.KeyboardArrowRight, null)
    }
}

/** Rows of a card that spans several list items: the edge items carry the card's rounded corners. */
object LazyScopeHelper {
    /**
     * Each call adds one list item. The caller's modifier comes before the width and background,
     * so padding given there stays outside the painted surface.
     */
    fun sectionEdgeItem(scope: LazyListScope, modifier: Modifier, shape: Shape, headerContent: LazyItemContent) =
        scope.item { Box(modifier.fillMaxWidth().background(MaterialTheme.colors.surface, shape)) { headerContent.invoke(this@item) } }

    /**
     * This is a middle row: no outer modifier and a zero-radius shape, so neighbouring rows join
     * without gaps or corners.
     */
    fun sectionItem(scope: LazyListScope, content: LazyItemContent) =
        sectionEdgeItem(scope, Modifier, RoundedCornerShape(0.dp), content)
}
