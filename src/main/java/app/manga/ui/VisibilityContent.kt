/*
 * Supplies two composable bodies, the bookshelf edit bar and the account header, behind one
 * Function3 type chosen by case number. The class delegates to the chosen body, adapted by
 * asContent, so callers invoke it like any compiled composable lambda. Both bodies take their data
 * and actions as untyped providers. The header calls its providers while composing; the edit bar
 * calls them only on a click.
 */
package app.manga.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.toonwave.toonapp.R
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.compose.asContent

/**
 * Content shown while something is visible, by [caseIndex]. Case 0 is the bookshelf's edit bar:
 * [titleProvider] selects every comic of the tab, [subtitleProvider] asks to remove the selected
 * ones and [isSelectedProvider] leaves selection mode. Case 1 is the Mine tab's account header: the
 * title over the subtitle, with the Premium crown while [isSelectedProvider] answers true.
 */
class VisibilityContent(
    titleProvider: () -> Any?,
    subtitleProvider: () -> Any?,
    isSelectedProvider: () -> Any?,
    caseIndex: Int,
) : Function3<Any?, Composer, Int, Any?> by (
    if (caseIndex == 0) editBar(titleProvider, subtitleProvider, isSelectedProvider) else accountHeader(titleProvider, subtitleProvider, isSelectedProvider)
).asContent()

/**
 * The providers are called on every composition. Title and subtitle are shown through toString, so
 * a null value shows as the text null.
 */
private fun accountHeader(title: () -> Any?, subtitle: () -> Any?, isVip: () -> Any?): @Composable (Any?) -> Unit = {
    Row(Modifier.fillMaxWidth().padding(vertical = 8.dp), Arrangement.spacedBy(8.dp), Alignment.CenterVertically) {
        // weight(1f) gives the text column the row's spare width and pushes the crown to the end.
        Column(Modifier.weight(1f)) {
            Text(title().toString(), fontSize = 20.sp, fontWeight = FontWeight.Bold)
            Text(subtitle().toString(), color = Color.Gray, fontSize = 12.sp)
        }
        // The crown shows only when the provider returns exactly true. null or any non-Boolean
        // value hides it.
        if (isVip() == true) Image(painterResource(R.drawable.ic_crown_profile_vip), "Premium", Modifier.size(32.dp))
    }
}

/**
 * Each button calls its provider when clicked and ignores what the provider returns.
 */
private fun editBar(onSelectAll: () -> Any?, onRemove: () -> Any?, onCancel: () -> Any?): @Composable (Any?) -> Unit = {
    Surface(elevation = 8.dp) {
        Row(
            Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The parameter order differs from the button order: Cancel calls the third provider,
            // Select all the first and Delete the second.
            OutlinedButton(onClick = { onCancel() }, Modifier.weight(1f)) { Text("Cancel") }
            OutlinedButton(onClick = { onSelectAll() }, Modifier.weight(1f)) { Text("Select all") }
            // Delete is the only filled button, with its label in onPrimary so it reads on the
            // primary fill.
            Button(onClick = { onRemove() }, Modifier.weight(1f)) { Text("Delete", color = MaterialTheme.colors.onPrimary) }
        }
    }
}
