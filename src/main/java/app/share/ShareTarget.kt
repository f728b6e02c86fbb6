/*
 * A share-sheet row shows the label of a ResolveInfo. When tapped, it hands that ResolveInfo to
 * ShareItemClickHandler, which starts that one activity with an ACTION_SEND intent carrying the
 * plain text. Both take the target as Any and cast it, so anything other than a ResolveInfo throws
 * ClassCastException.
 */
package app.share

import android.content.Context
import android.content.Intent
import android.content.pm.ResolveInfo
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** Sends [text] to the app of the share target it is called with. */
class ShareItemClickHandler(private val context: Context, private val text: String) : (Any?) -> Unit {
    override fun invoke(target: Any?) {
        val activity = (target as ResolveInfo).activityInfo
        // setClassName makes the intent explicit, so it goes straight to the resolved activity
        // with no chooser.
        context.startActivity(
            Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text)
                .setClassName(activity.packageName, activity.name),
        )
    }
}

/** One app of a share sheet: a tap shares to it and closes the sheet. */
@Composable
fun ShareTargetItem(target: Any, onDismiss: () -> Unit, onShared: () -> Unit, context: Context, onShareItemClick: ShareItemClickHandler) {
    val label = (target as ResolveInfo).loadLabel(context.packageManager).toString()
    Text(
        label,
        Modifier.fillMaxWidth().clickable {
            // Sharing starts first, then onShared runs, then onDismiss closes the sheet.
            onShareItemClick(target)
            onShared()
            onDismiss()
        }.padding(horizontal = 16.dp, vertical = 12.dp),
    )
}
