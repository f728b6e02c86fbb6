package app.invite

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** The invite page's fixed parts: the list's first items and the header's colour and height. */
object ContainerDefaults {
    val firstItem: @Composable LazyItemScope.() -> Unit = { InviteCoinsTitle(this, null, 0) }
    val secondItem: @Composable LazyItemScope.() -> Unit = { InviteTipsImage(this, null, 0) }
    val thirdItem: @Composable LazyItemScope.() -> Unit = { MaskedInviteList(this, null, 0) }

    /** The header's colour, the top colour of the page's background. */
    val PicGroup = Color(0xFF822BF2)
    val PicHeaderSize = 56.dp
}
