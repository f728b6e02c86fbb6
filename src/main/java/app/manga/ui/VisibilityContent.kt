package app.manga.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.toonwave.toonapp.R

/** Case 1: the account header, a title over a subtitle, with the Premium crown when selected. */
class VisibilityContent(
    private val caseIndex: Int,
    private val titleProvider: () -> Any?,
    private val subtitleProvider: () -> Any?,
    private val isSelectedProvider: () -> Any?,
) {
    @Composable
    operator fun invoke() {
        Row(Modifier.fillMaxWidth().padding(vertical = 8.dp), Arrangement.spacedBy(8.dp), Alignment.CenterVertically) {
            Column(Modifier.weight(1f)) {
                Text(titleProvider().toString(), fontSize = 20.sp, fontWeight = FontWeight.Bold)
                Text(subtitleProvider().toString(), color = Color.Gray, fontSize = 12.sp)
            }
            if (isSelectedProvider() == true) Image(painterResource(R.drawable.ic_crown_profile_vip), "Premium", Modifier.size(32.dp))
        }
    }
}
