/*
 * These are building blocks for settings-style pages: a top bar on the theme's surface colour,
 * grey section titles, and rows that set a title, an optional value and a trailing part side by
 * side. Secondary text uses app.theme's textColor(0.5f), which is onSurface at half alpha, so it
 * follows the enclosing MaterialTheme.
 */
package app.ui.main

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.BackgroundBrushes

/** A page's top bar: its title and a back button. */
@Composable
fun BackTopBar(title: String, onBack: () -> Unit) {
    // Title and icon take TopAppBar's content colour worked out for the surface background.
    TopAppBar(
        title = { Text(title) },
        navigationIcon = { IconButton(onClick = onBack) { Icon(Icons.AutoMirrored.Filled.ArrowBack, "back") } },
        backgroundColor = MaterialTheme.colors.surface,
    )
}

/** A section title of the settings list. */
@Composable
fun TitleTextItem(text: String, modifier: Modifier = Modifier) {
    // The 16 dp start lines section titles up with the rows' 16 dp horizontal padding.
    Text(text, modifier.padding(start = 16.dp, top = 20.dp, bottom = 8.dp), BackgroundBrushes.textColor(0.5f), 13.sp)
}

/** One row of the settings list: its title, an optional value, and at its end [trailing] or an arrow. */
@Composable
fun SettingsRow(modifier: Modifier, title: String, value: String? = null, trailing: (@Composable () -> Unit)? = null) {
    // The caller's modifier comes first. A clickable passed in therefore wraps the full width,
    // background and padding, so the whole row takes taps.
    Row(
        modifier.fillMaxWidth().background(MaterialTheme.colors.surface).padding(horizontal = 16.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) gives the title the width that value and trailing leave, so a long title
        // wraps instead of pushing them off.
        Text(title, Modifier.weight(1f), fontSize = 15.sp)
        // A null value draws nothing; an empty string still adds an empty Text.
        if (value != null) Text(value, color = BackgroundBrushes.textColor(0.5f), fontSize = 13.sp)
        // Passing trailing replaces the default ArrowIconContent at the row's end.
        if (trailing != null) trailing() else ArrowIconContent(null, null, 0)
    }
}
