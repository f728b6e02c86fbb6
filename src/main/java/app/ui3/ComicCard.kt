package app.ui3

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import app.comics.ui.ComicListItem

/** A comic's card, as the search shows it: cover, title, description and tags in a row. */
@Composable
fun ComicCard(
    modifier: Modifier,
    cover: String,
    title: AnnotatedString,
    description: String?,
    category: List<String>?,
    maxLines: Int,
    onClick: () -> Unit,
) = ComicListItem(modifier, Color.Transparent, cover, title, description, category, onClick)
