/*
 * Shows one tips illustration as a lazy-list item, stretched to the full width of the item.
 */
package app.invite

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import app.common.LazyItemContent
import com.toonwave.toonapp.R

object InviteTipsImage : LazyItemContent<LazyItemScope, Composer?, Int, Unit> {
    @Composable
    override fun invoke(
        scope: LazyItemScope,
        composer: Composer?,
        int: Int,
    ) {
        // FillWidth scales the drawable so its width matches the item, and its height follows the
        // drawable's aspect ratio. The empty content description gives accessibility services no
        // text to read.
        Image(
            modifier = Modifier.fillMaxWidth(),
            painter = painterResource(id = R.drawable.ic_invite_tips),
            contentScale = ContentScale.FillWidth,
            contentDescription = "",
        )
    }
}
