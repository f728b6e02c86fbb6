/*
 * Shows a comic's title in bold, then one faded line that tells how many of its chapters are
 * bought.
 */
package app.chapter

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.BackgroundBrushes

/**
 * A comic's bought chapters: its [title], then how many of its [number] chapters are bought and
 * their numbers (the indexes count from 0). [flags] and [arity] are kept as the caller holds them.
 */
@Composable
fun PurchasedChapters(title: String, purchasedChaptersIdx: List<Int>, number: Int, flags: Int, arity: Long) {
    Column(Modifier.padding(horizontal = 16.dp, vertical = 8.dp)) {
        // A long title stays on one line.
        Text(title, fontSize = 15.sp, fontWeight = FontWeight.Bold, maxLines = 1)
        // Indexes are sorted and counted from 1: [4, 0, 2] out of 10 gives "3/10: #1, #3, #5", and
        // an empty list gives "0/10: ".
        Text(
            "${purchasedChaptersIdx.size}/$number: " + purchasedChaptersIdx.sorted().joinToString { "#${it + 1}" },
            color = BackgroundBrushes.contentColor(0.6f),
            fontSize = 12.sp,
        )
    }
}
