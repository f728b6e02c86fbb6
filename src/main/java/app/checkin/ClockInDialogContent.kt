/*
 * Lays out the clock-in dialog in a ConstraintLayout with three references: a gradient card, a
 * header image pinned to the parent's top edges, and the form column. The card depends on the
 * form. It spans from a guideline 23% down to the form's bottom, so its height follows the form's
 * content. The header is declared after the card, so it draws over it.
 */
package app.checkin

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import com.toonwave.toonapp.R
import effects.coloredShadow
import sides.applySides

@Composable
internal fun ClockInDialogContent(
    dialogCount: Int,
    gradientColor: Color,
    brush: Brush,
    onDismiss: () -> Unit
) {
    ConstraintLayout {
        val (titleImage, formColumn, backgroundCard) = createRefs()
        // The background and the form start 23% down from the top
        val dialogTopGuideline = createGuidelineFromTop(0.23f)

        // Gradient background behind the form
        Spacer(
            modifier = Modifier
                .constrainAs(
                    backgroundCard,
                    remember(formColumn, dialogTopGuideline) {
                        // Remembered against the form reference and the guideline, so the
                        // constraint object is rebuilt only when either of them changes.
                        ParentTopConstraints(formColumn, dialogTopGuideline)
                    }
                )
                .fillMaxWidth()
                .background(brush)
                .coloredShadow(Color.White.copy(alpha = 0.8f), 16, 5.dp, 5.dp)
        )

        // Header image
        Image(
            painter = painterResource(R.drawable.pic_clockin_dialog_header),
            contentDescription = "",
            modifier = Modifier
                .constrainAs(titleImage, ParentEdgeConstraints)
                .fillMaxWidth()
                .applySides(100)
        )

        // Form
        Column(
            modifier = Modifier
                .padding(bottom = 10.dp)
                .constrainAs(formColumn, EmptyConstraints)
        ) {
            // Fills the width and takes a height of width divided by 2.4581006, so a 358 dp width
            // gives about 145.6 dp for the guideline content.
            ConstraintLayout(
                modifier = Modifier
                    .aspectRatio(2.4581006f)
                    .fillMaxWidth()
            ) {
                GuidelineContent()
            }
            // Gets the dialog count, gradient color and dismiss callback; the brush is used only
            // by the card behind the form.
            CheckInProgress(
                dialogCount = dialogCount,
                gradientColor = gradientColor,
                onDismiss = onDismiss
            )
        }
    }
}
