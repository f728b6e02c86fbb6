package app.invite

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** The names of the invite page's list of friends invited, and how that list is drawn. */
object InviteNames {
    val names = listOf("alexander", "maria88", "kenji", "sophia_r", "lucas")

    /** One row per entry: the friend's line on the left, the coins on the right. */
    @Composable
    fun InviteNamesList(modifier: Modifier, list: List<*>) {
        Column(
            modifier.clip(RoundedCornerShape(12.dp)).background(Color.White).padding(12.dp),
            verticalArrangement = Arrangement.spacedBy(6.dp),
        ) {
            list.forEach { entry ->
                val (text, coins) = entry as Pair<*, *>
                Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
                    Text(text.toString(), color = Color.Black.copy(alpha = 0.7f), fontSize = 12.sp)
                    Text(coins.toString(), color = Color(0xFF822BF2), fontSize = 12.sp, fontWeight = FontWeight.Bold)
                }
            }
        }
    }
}
