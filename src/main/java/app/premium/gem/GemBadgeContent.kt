/*
 * Draws a rounded dark card in a ConstraintLayout, with a title and subtitle on the left, a
 * pill-shaped gradient button at the bottom right, and an 84dp gem icon above the button that
 * reaches past the card's top. Each child is placed by a constraint object from this package.
 * Several of those objects link to other children's refs, so moving one child moves the others.
 */
package app.premium.gem

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import com.toonwave.toonapp.R

@Composable
fun GemBadgeContent(
    title: String,
    subtitle: String?,
    buttonText: String,
    onClick: () -> Unit
) {
    ConstraintLayout {
        // The names do not match the children: layoutRef holds the title, parentRef the subtitle,
        // nameRef the button and priceRef the icon.
        val (layoutRef, parentRef, nameRef, priceRef, backgroundRef) = createRefs()

        // It is emitted first, so it draws beneath the other children as the card's background.
        Spacer(
            modifier = Modifier
                .constrainAs(backgroundRef, FillParentConstraints)
                .clip(RoundedCornerShape(8.dp))
                .background(Color(0xFF3D3D3D), RectangleShape)
        )
        Text(
            text = title,
            modifier = Modifier.constrainAs(
                layoutRef,
                remember(priceRef, parentRef) { EndBiasConstraints(priceRef, parentRef) }
            ),
            color = Color(0xFFEBD3BB),
            fontSize = 18.sp,
            lineHeight = 18.sp,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
        Text(
            text = subtitle ?: "",
            modifier = Modifier.constrainAs(
                parentRef,
                remember(nameRef) { StartAndEndConstraints(nameRef) }
            ),
            color = Color(0xFFA19385),
            fontSize = 12.sp,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
        val gradient = remember { Brush.linearGradient(listOf(Color(0xFFF7E3B9), Color(0xFFF6D8A0))) }
        // Clipping before clickable bounds the ripple to the pill. Padding after clickable keeps
        // the padded area inside the clickable region.
        Row(
            modifier = Modifier
                .constrainAs(nameRef, IconEdgeConstraints)
                .clip(CircleShape)
                .clickable { onClick() }
                .background(gradient)
                .padding(horizontal = 16.dp, vertical = 6.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = buttonText,
                color = Color(0xFF3C302B),
                fontSize = 12.sp,
                fontWeight = FontWeight.SemiBold,
                lineHeight = 12.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        }
        // The top is linked 36dp above the parent and the bottom 1dp above the button, so the
        // fixed 84dp icon sits between them and overflows the card's top. Unspecified tint keeps
        // the drawable's own colors.
        Icon(
            painter = painterResource(R.drawable.pic_premium_gem),
            contentDescription = "",
            modifier = Modifier
                .size(84.dp)
                .constrainAs(priceRef, remember(nameRef) { IconEndConstraints(nameRef) }),
            tint = Color.Unspecified
        )
    }
}
