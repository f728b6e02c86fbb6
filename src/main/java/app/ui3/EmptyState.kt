/*
 * Renders a centered placeholder for an empty screen: a fixed 150dp picture, then optional text,
 * then an optional pill-shaped button whose label comes from ButtonLabel. Each optional part
 * appears only when its argument is non-null, so passing null for both leaves just the picture in
 * the padded, full-width column.
 */
package app.ui3

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.toonwave.toonapp.R
import app.theme.BackgroundBrushes

@Composable
fun EmptyState(modifier: Modifier, text: String?, onClick: (() -> Unit)?) {
    Column(
        modifier = modifier.padding(16.dp).fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        Image(
            modifier = Modifier.size(150.dp),
            painter = painterResource(R.drawable.ic_empty_network),
            contentDescription = "",
        )

        // A null text skips the Text entirely rather than leaving an empty 16sp line in the
        // column.
        if (text != null) {
            Text(text, color = MaterialTheme.colors.onBackground, fontSize = 16.sp)
        }
        if (onClick != null) {

            // The fill uses alpha 0.1 while the content color uses 0.5, so the label reads clearly
            // against a faint background.
            val backgroundColor = BackgroundBrushes.alphaColor(alpha=0.1f)
            Button(
                onClick = onClick,
                shape = CircleShape,
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = backgroundColor, 
                    contentColor = BackgroundBrushes.alphaColor(alpha=0.5f)
                ),
                contentPadding = PaddingValues(horizontal = 24.dp,
                    vertical = 0.dp),
                content = { ButtonLabel() }
            )
        }
    }
}
