package app.ui2

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.List
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** The icon of the app bar's comic-list button. */
val comicListIcon: @Composable () -> Unit = { Icon(Icons.Filled.List, contentDescription = null) }

/** The middle of a list card, between its rounded top and bottom strips: a separating line. */
val homeMangaListSurface: @Composable () -> Unit = { Divider(Modifier.padding(horizontal = 16.dp)) }
