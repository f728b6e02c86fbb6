/*
 * Composable for one chapter's ad slot. It reads that chapter's entry from a snapshot map, so the
 * slot recomposes when an ad is stored or removed.
 */
package app.reader

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * The ad slot after a chapter: the ad loaded for it in adViewMap, or the slot's label while none is;
 * its button asks onSelect for Premium, which removes ads.
 */
class AdItemContent(val chapterIdx: Int, val adViewMap: SnapshotStateMap<*, *>, val onSelect: Function1<*, *>) {
    @Suppress("UNCHECKED_CAST")
    @Composable
    operator fun invoke() {
        // The outer 16dp padding acts as a margin, and the inner 16dp sits inside the 6% onSurface
        // tint.
        Column(
            Modifier.fillMaxWidth().padding(16.dp).background(MaterialTheme.colors.onSurface.copy(alpha = 0.06f)).padding(16.dp),
            Arrangement.spacedBy(8.dp), Alignment.CenterHorizontally,
        ) {
            // The map is looked up with chapterIdx as an Int key. The slot shows the entry's
            // string form, or Advertisement when there is none.
            Text(adViewMap[chapterIdx]?.toString() ?: "Advertisement")
            // onSelect is cast to a one-argument function when clicked and receives chapterIdx.
            TextButton({ (onSelect as (Any?) -> Any?).invoke(chapterIdx) }) { Text("Go Premium To Remove Ads") }
        }
    }
}
