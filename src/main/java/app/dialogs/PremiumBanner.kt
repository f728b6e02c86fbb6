/*
 * Draws a modal confirm dialog from plain composables: a dimmed full-screen Box whose tap cancels,
 * and a centred card. The card holds the title, the message and two equal-width buttons. Nothing
 * here hides the dialog; the caller decides when to stop composing it.
 */
package app.dialogs

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * A question over the screen: the title, the message, and a cancel and a confirm button (the
 * confirm one in [buttonColor]); a tap outside the card cancels. [background] 0 keeps the theme's
 * surface for the card.
 */
@Composable
fun PremiumBanner(
    title: String,
    message: String,
    confirmText: String?,
    dismissText: String?,
    background: Long,
    buttonColor: Color,
    onDismiss: () -> Unit,
    onConfirm: () -> Unit,
) {
    // The clickable has no indication, so a tap on the scrim shows no ripple. The interaction
    // source is remembered so it survives recomposition.
    Box(
        Modifier.fillMaxSize().background(Color.Black.copy(alpha = 0.4f))
            .clickable(remember { MutableInteractionSource() }, null, onClick = onDismiss),
        contentAlignment = Alignment.Center,
    ) {
        // background holds a packed Compose colour value, and toULong reinterprets its bits for
        // Color's constructor. 0 always selects the theme's surface, never a colour of its own.
        val card = if (background == 0L) MaterialTheme.colors.surface else Color(background.toULong())
        // The 32 dp padding lies outside the surface, so the card keeps that margin from the
        // screen edges.
        Surface(Modifier.padding(32.dp), RoundedCornerShape(12.dp), card) {
            Column(Modifier.padding(20.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
                Text(title, fontSize = 18.sp, fontWeight = FontWeight.Bold)
                Text(message, fontSize = 14.sp)
                Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                    // Both buttons take weight 1f and split the row evenly. Null texts fall back
                    // to "Cancel" and "OK".
                    OutlinedButton(onClick = onDismiss, Modifier.weight(1f)) { Text(dismissText ?: "Cancel") }
                    Button(onClick = onConfirm, Modifier.weight(1f), colors = ButtonDefaults.buttonColors(buttonColor)) {
                        Text(confirmText ?: "OK", color = Color.White)
                    }
                }
            }
        }
    }
}
