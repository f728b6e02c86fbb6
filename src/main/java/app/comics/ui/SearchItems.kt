/*
 * Holds two ready-made rows for the search list as lambdas, so a list can drop them in as items
 * without new code. emptyItem runs in a LazyItemScope and stands for a search with no hits.
 * headerItem runs in an AnimatedVisibilityScope, so it belongs inside an AnimatedVisibility.
 * Neither reads any state; each always draws the same fixed content.
 */
package app.comics.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.BackgroundBrushes
import com.toonwave.toonapp.R

/** The fixed rows of the search list. */
object SearchItems {
    /** Shown when a search found nothing. */
    val emptyItem: @Composable LazyItemScope.() -> Unit = {
        Column(
            modifier = Modifier.fillMaxWidth().padding(32.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            // The picture has a null content description, so accessibility services pass over it
            // and read only the text below.
            Image(painterResource(R.drawable.ic_empty_network), null, Modifier.size(150.dp))
            Text("No comics found", color = BackgroundBrushes.contentColor(0.6f), fontSize = 16.sp)
        }
    }

    /** Above the comics found. */
    val headerItem: @Composable AnimatedVisibilityScope.() -> Unit = {
        Text(
            "Search results",
            Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
            color = BackgroundBrushes.contentColor(0.8f),
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold,
        )
    }
}
