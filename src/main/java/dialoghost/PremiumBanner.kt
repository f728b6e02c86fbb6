package dialoghost

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/** The Premium offer over the screen: its message, "Cancel" and the confirm button in [backgroundColor]'s card. */
@Composable
fun PremiumBanner(message: String, confirmText: String, backgroundColor: Color, onDismiss: () -> Unit, onConfirm: () -> Unit) =
    app.dialogs.PremiumBanner("Premium", message, confirmText, null, backgroundColor.value.toLong(), Color(0xFFFF6A00), onDismiss, onConfirm)
