package app.icons

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import com.toonwave.toonapp.R

/** The bookshelf's edit action: the delete icon in the app bar's tint. */
class TintedIconContent(private val tint: Color) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Icon(painterResource(R.drawable.ic_delete_icon), "Edit", tint = tint)
    }
}
