/*
 * Lists the share channels with their display title and target app package, and sends plain text
 * through one of them.
 */
package app.channel

import android.content.Context
import android.content.Intent

/** The channels an invitation is shared through; [packageName] is the app that serves one, null for any. */
enum class InviteChannel(val title: String, val packageName: String?) {
    WhatsApp("WhatsApp", "com.whatsapp"),
    Messenger("Messenger", "com.facebook.orca"),
    Telegram("Telegram", "org.telegram.messenger"),
    More("More", null);

    /** Sends [text] through this channel's app, or lets the user pick an app when it is not installed. */
    fun share(context: Context, text: String) {
        val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text)
        // A copy of the send intent, limited to the channel's app; More has no app, so it gets
        // none.
        val direct = packageName?.let { Intent(send).setPackage(it) }
        // An app that is not installed, or the More channel, falls back to the system chooser,
        // titled with the channel name.
        val intent = if (direct?.resolveActivity(context.packageManager) != null) direct else Intent.createChooser(send, title)
        context.startActivity(intent)
    }
}
