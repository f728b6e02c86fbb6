package app.bookshelf

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.toonwave.toonapp.R

/** The premium mark inside the app bar's round premium button. */
val SurfaceIconContent: @Composable () -> Unit = {
    Image(painterResource(R.drawable.ic_premium_navi_big_white), null, Modifier.padding(6.dp).size(20.dp))
}
