/*
 * Two composables for the ends of an app bar: LeadingAction draws the shared AppbarIconContent
 * tinted with the current content colour and wired to onBack, and TrailingAction draws an icon
 * button with the vertical more icon that calls onAction.
 */
package app.reader

import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.LocalContentColor
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.runtime.Composable
import app.manga.ui.AppbarIconContent

/** The app bar's back button in the current content colour. */
@Composable
fun LeadingAction(onBack: () -> Unit) {
    AppbarIconContent(LocalContentColor.current, onBack)(null, null, null, 0)
}

/** The app bar's action button at its end. */
@Composable
fun TrailingAction(onAction: () -> Unit) {
    IconButton(onClick = onAction) { Icon(Icons.Filled.MoreVert, contentDescription = null) }
}
