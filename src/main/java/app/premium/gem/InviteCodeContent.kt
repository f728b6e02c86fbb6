/*
 * Draws an invite-code entry screen with Compose: a bold title, a centred single-line text field
 * bound to codeState, a confirm button, and a close button laid over the top start corner. Edits
 * go through FriendCodeChangeHandler, which is given maxLength and the shared state, while both
 * the button and the keyboard Done action lead to onConfirm. The caller owns codeState, so the
 * typed code outlives recomposition and can be read when onConfirm runs.
 */
package app.premium.gem

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Button
import androidx.compose.material.IconButton
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.shop.KeyboardActionHandler
import friendcode.FriendCodeChangeHandler
import app.invite.InviteComposables
import com.toonwave.toonapp.R

class InviteCodeContent(
    private val onBack: () -> Unit,
    private val codeState: MutableState<String>,
    private val onConfirm: () -> Unit,
    private val maxLength: Int,
) {
    @Composable
    operator fun invoke() {
        // A Box lets the close button sit on top of the column instead of taking its own row in
        // the layout.
        Box(
            modifier = Modifier,
            contentAlignment = Alignment.TopStart,
        ) {
            // The 48dp top padding leaves room so the title does not sit under the close button in
            // the top start corner.
            Column(
                modifier = Modifier
                    .padding(top = 48.dp, bottom = 20.dp)
                    .padding(horizontal = 20.dp),
                verticalArrangement = Arrangement.spacedBy(20.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The string resource is a format pattern, and the fixed value "500" is
                // substituted into it before display.
                Text(
                    text = stringResource(R.string.invite_input_friend_code).format(
                        "500"),
                    fontWeight = FontWeight.Bold,
                    fontSize = 16.sp,
                )
                // The field shows codeState.value, and edits are handed to the handler instead of
                // being written directly, so what the handler stores is what the field shows on
                // the next recomposition.
                TextField(
                    value = codeState.value,
                    onValueChange = FriendCodeChangeHandler(
                        maxLength, codeState
                    ),
                    modifier = Modifier
                        .fillMaxWidth(0.8f),
                    textStyle = TextStyle.Default.copy(
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Bold,
                        textAlign = TextAlign.Center
                    ),
                    placeholder = {
                        InviteComposables.inputPlaceholder()
                    },
                    shape = CircleShape,
                    colors = TextFieldDefaults.textFieldColors(
                        focusedIndicatorColor = Color.Unspecified,
                        unfocusedIndicatorColor = Color.Unspecified
                    ),
                    keyboardOptions = KeyboardOptions(
                        imeAction = ImeAction.Done,
                    ),
                    keyboardActions = KeyboardActions(
                        onDone = KeyboardActionHandler(
                            onConfirm,
                            11
                        )
                    ),
                    singleLine = true,
                )
                // minWidth of 1dp replaces Material's default minimum button width so the button
                // can shrink to its label, and vertical content padding is zero.
                Button(
                    onClick = onConfirm,
                    modifier = Modifier
                        .defaultMinSize(minWidth = 1.dp),
                    shape = CircleShape,
                    contentPadding = PaddingValues(vertical = 0.dp)
                ) {
                    InviteComposables.confirmButtonLabel()
                }
            }
            // Declared after the Column, so the Box draws it above the column and it stays
            // clickable in the corner.
            IconButton(
                onClick = onBack,
                modifier = Modifier.align(Alignment.TopStart)
            ) {
                InviteComposables.closeIcon()
            }
        }
    }
}
