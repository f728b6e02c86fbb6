/*
 * Renders the invite list's title item. The localized banner string appears in white, followed by
 * " COINS" in yellow, in centered bold 32 sp text. The 16 dp offset moves where the column is
 * drawn without changing its measured size, so the items around it keep their positions.
 */
package app.invite

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.common.LazyItemContent
import com.toonwave.toonapp.R

object InviteCoinsTitle : LazyItemContent<LazyItemScope, Composer?, Int, Unit> {
    @Composable
    override fun invoke(
        scope: LazyItemScope,
        composer: Composer?,
        int: Int,
    ) {
        val bannerText = stringResource(R.string.invite_friends_to_get_coins)
        // Built on the first composition only
        val annotatedText = remember {
            buildAnnotatedString {
                withStyle(SpanStyle(color = Color.White)) { append(bannerText) }
                // The leading space is what separates the suffix from the banner text, since the
                // two spans are appended with nothing between them.
                withStyle(SpanStyle(color = Color.Yellow)) { append(" COINS") }
            }
        }

        // Title
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .offset(y = 16.dp)
                .padding(horizontal = 50.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                text = annotatedText,
                fontSize = 32.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = FontFamily.Default,
                lineHeight = 40.sp,
                textAlign = TextAlign.Center,
            )
        }
    }
}
