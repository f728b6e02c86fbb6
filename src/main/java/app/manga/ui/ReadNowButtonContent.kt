/*
 * Lays out the inside of a read-now action, with a book icon and a localized label side by side in
 * one row.
 */
package app.manga.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.compose.LazyItemContent
import com.toonwave.toonapp.R

object ReadNowButtonContent : LazyItemContent {

    @Composable
    override fun invoke(rowScope: Any?, composer: Composer?, intValue: Int) {
        // The 20 dp side padding, the 8 dp gap between icon and text, and vertical centering keep
        // the icon aligned with the single line of text.
        Row(modifier = Modifier.padding(horizontal = 20.dp), horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.CenterVertically) {
            Icon(painter = painterResource(R.drawable.ic_book_read), contentDescription = "")
            // The line height equals the font size (16 sp), so the text box adds no leading beyond
            // the glyph height.
            Text(text = stringResource(R.string.read_now), fontSize = 16.sp, fontWeight = FontWeight.SemiBold, lineHeight = 16.sp)
        }
    }
}
