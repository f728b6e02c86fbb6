/*
 * Wraps the hot-comics ranking in a rounded, theme-coloured surface that is laid out as a
 * lazy-list item.
 */
package app.comics.ui

import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.wnacgtag.comics.common.model.ComicData

@Composable
fun LazyItemScope.HotComicsItem(
    comics: () -> List<ComicData>,
    onComicClick: (ComicData) -> Unit
) {
    // The fixed 16dp and 8dp padding comes first, so the navigation-bar inset is added inside that
    // margin. For example, the bottom gap is 8dp plus the bar height.
    Surface(
        color = MaterialTheme.colors.surface,
        modifier = Modifier
            .padding(
                horizontal = 16.dp,
                vertical = 8.dp
            )
            .navigationBarsPadding(),
        shape = RoundedCornerShape(16.dp),
    ) {
        HotComicsSection(
            comics,
            onComicClick
        )
    }
}
