// Stand-in for Android Compose's clipboard: Compose's ClipboardManager over Android's
// ClipboardManager of the given context (Compose desktop's own goes to AWT).
package androidx.compose.ui.platform

import android.content.ClipData
import android.content.Context
import androidx.compose.ui.text.AnnotatedString

class AndroidClipboard(context: Context) : ClipboardManager {
    private val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as android.content.ClipboardManager

    override fun setText(annotatedString: AnnotatedString) =
        clipboard.setPrimaryClip(ClipData.newPlainText("", annotatedString.text))

    override fun getText(): AnnotatedString? =
        clipboard.primaryClip?.takeIf { it.itemCount > 0 }?.getItemAt(0)?.text?.let { AnnotatedString(it.toString()) }
}
