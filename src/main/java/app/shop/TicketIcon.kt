/*
 * Shows the read-off ticket drawable as a decorative image, sized and centred the same way as
 * GemsIcon, in a 56 dp box.
 */
package app.shop

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.toonwave.toonapp.R

@Composable
fun TicketIcon() {
    Box(
        modifier = Modifier.size(56.dp),
        contentAlignment = Alignment.Center
    ) {
        // The image gets 60 percent of the box, 33.6 dp; FillWidth scales it to that width and its
        // height follows the drawable's aspect ratio.
        Image(
            painter = painterResource(id = R.drawable.ic_read_off_ticket),
            contentDescription = null,
            modifier = Modifier.fillMaxSize(0.6f),
            contentScale = ContentScale.FillWidth
        )
    }
}
