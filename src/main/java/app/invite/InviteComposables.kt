package app.invite

import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.toonwave.toonapp.R

/** The small fixed pieces of the invite screens. */
object InviteComposables {
    /** The friend-code field's hint. */
    @Composable
    fun inputPlaceholder() = Text("Invite code")

    @Composable
    fun confirmButtonLabel() = Text(stringResource(R.string.confirm))

    @Composable
    fun closeIcon() = Icon(Icons.Filled.Close, contentDescription = "Close")
}
