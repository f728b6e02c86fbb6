/*
 * Builds the Compose pieces of an invite screen: a tappable banner button, a row that shows the
 * user's invite code and copies it, a full-screen container with a two-tone background and a
 * back-button header, and a three-step "how to get" guide. GradientContainer hands its list state
 * and both click callbacks to LazyListContent inside ScreenContainer, then composes the caller's
 * content afterwards. CopyCodeRow is the only piece that touches shared state outside composition:
 * it writes to the system clipboard.
 */
package app.invite

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.State
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalContext
import androidx.activity.ComponentActivity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.screen.ScreenContainer
import com.toonwave.toonapp.R

/**
 * Tapping anywhere in the box runs onClick. indication = null turns off the ripple, so the only
 * visible feedback is whatever the caller does in onClick.
 */
@Composable
fun InviteButton(modifier: Modifier, onClick: () -> Unit) {
  // The interaction source is remembered so it is kept across recompositions rather than being
  // recreated every frame.
  val interactionSource = remember { MutableInteractionSource() }
  Box(
    contentAlignment = Alignment.Center,
    modifier =
      modifier.clickable(
        indication = null,
        interactionSource = interactionSource,
        onClick = onClick,
      ),
  ) {
    // The fixed aspect ratio sets the banner's height from its width. For example, a 300dp-wide
    // box gives about 300 / 4.847 ≈ 61.9dp of height, so the image scales without distortion.
    Image(
      painter = painterResource(R.drawable.pic_invite_btn_bg2),
      contentDescription = "",
      modifier =
        Modifier
          .fillMaxWidth(1f)
          .then(Modifier.aspectRatio(4.8474574f)),
    )

    // The 8dp bottom padding shifts the label slightly above the box's centre. It is drawn after
    // the image, so it sits on top of it.
    Text(
      text = stringResource(R.string.free_lock_invitation_btn),
      color = Color.White,
      fontSize = 26.sp,
      fontWeight = FontWeight.ExtraBold,
      fontFamily = FontFamily.Default,
      modifier = Modifier.padding(bottom = 8.dp),
    )
  }
}

/**
 * While code is null, the code slot shows the loading string and the copy button leaves the
 * clipboard untouched. onClick still fires in that case.
 */
@Composable
fun CopyCodeRow(modifier: Modifier, code: String?, onClick: () -> Unit) {
  val cm = LocalClipboardManager.current
  val copiedText = stringResource(R.string.invite_code_copied)
  Row(
    verticalAlignment = Alignment.CenterVertically,
    horizontalArrangement = Arrangement.spacedBy(8.dp),
    modifier = modifier.fillMaxWidth(1f),
  ) {
    Text(
      text = stringResource(R.string.invite_my_code),
      color = Color.Black,
      fontSize = 18.sp,
      fontWeight = FontWeight.SemiBold,
      lineHeight = 18.sp,
    )

    // The elvis fallback means the code slot is never empty, whether or not the code has arrived.
    Text(
      text = code ?: stringResource(R.string.loading),
      color = MaterialTheme.colors.primary,
      fontSize = 16.sp,
      fontWeight = FontWeight.ExtraBold,
      fontFamily = FontFamily.Default,
    )

    val accent = MaterialTheme.colors.primary
    // The remember block has no keys, so the gradient keeps the primary colour read on first
    // composition. A later change to the theme colour is not picked up while this row stays
    // composed.
    val grad = remember {
      Brush.linearGradient(listOf(accent.copy(alpha = 0.7f), accent))
    }
    // The modifier order matters here. clip comes first so the gradient and the tap area follow
    // the rounded corners, and padding comes last so the whole padded pill responds to taps.
    Row(
      verticalAlignment = Alignment.CenterVertically,
      horizontalArrangement = Arrangement.spacedBy(4.dp),
      modifier =
        Modifier
          .clip(RoundedCornerShape(8.dp))
          .background(grad)
          .clickable {
            // The clipboard is written before the callback runs, so onClick can assume the code is
            // already copied whenever it was non-null.
            if (code != null) {
              cm.setText(AnnotatedString(code))
            }
            onClick()
          }
          .padding(horizontal = 12.dp, vertical = 8.dp),
    ) {
      Icon(
        painter = painterResource(R.drawable.ic_copy),
        contentDescription = "",
        tint = Color.Unspecified,
      )
      Text(
        text = "COPY",
        color = Color.White,
        fontWeight = FontWeight.ExtraBold,
        fontSize = 12.sp,
        lineHeight = 14.sp,
        fontFamily = FontFamily.Default,
      )
    }
  }
}

/**
 * The header keeps the title centred by pairing the back button with a same-size dummy icon on the
 * other side. The rest of the screen body is delegated to LazyListContent.
 */
@Composable
fun GradientContainer(
  state: State<*>,
  onClickFirst: () -> Unit,
  onClickSecond: () -> Unit,
  content: @Composable () -> Unit,
) {
  // Hard colour stop at the middle
  val bgBrush = remember {
    // Both stops at 0.5 give the top half a solid colour and the bottom half another, with no
    // blended band between them.
    Brush.verticalGradient(
      colorStops = *arrayOf(
        0.0f to Color(0xFF822BF2),
        0.5f to Color(0xFF822BF2),
        0.5f to Color(0xFFEBCBFB),
      ),
    )
  }
  ScreenContainer(
    fillMaxSize = true,
    backgroundBrush = { BrushBox(bgBrush) },
    header = {
      InviteContainerHeader(
        ContainerDefaults.PicGroup,
        ContainerDefaults.PicHeaderSize,
      ) {
        val invite = stringResource(R.string.invite_invite)
        // The hosting context must be a ComponentActivity; the cast throws otherwise. The activity
        // is used only to forward the back tap to its back-pressed dispatcher.
        val activity = LocalContext.current as ComponentActivity
        Row(
          modifier =
            Modifier
              .padding(horizontal = 14.dp)
              .padding(bottom = 4.dp)
              .fillMaxWidth(1f)
              .height(32.dp),
          verticalAlignment = Alignment.CenterVertically,
          horizontalArrangement = Arrangement.SpaceBetween,
        ) {
          // This is the back button. Its 32dp circle with a faint dark fill and shadow matches the
          // right-hand icon, so SpaceBetween leaves the title centred.
          Image(
            painter = painterResource(R.drawable.pic_withdraw_c),
            contentDescription = "",
            contentScale = ContentScale.Inside,
            modifier =
              Modifier
                .shadow(16.dp, shape = CircleShape)
                .size(32.dp, 32.dp)
                .background(
                  color = Color.Black.copy(alpha = 0.1f),
                  shape = CircleShape,
                )
                .clickable {
                  activity.onBackPressedDispatcher.onBackPressed()
                },
          )
          Text(
            text = invite,
            fontFamily = FontFamily.Default,
            fontSize = 18.sp,
            fontWeight = FontWeight.Bold,
            color = Color.White,
          )
          // The tint makes the icon artwork fully transparent and clickable(false) disables taps.
          // Its circle background and shadow still draw, so it only balances the layout.
          Image(
            painter = painterResource(R.drawable.pic_withdraw_c),
            contentDescription = "",
            contentScale = ContentScale.Inside,
            colorFilter = ColorFilter.tint(Color.Transparent),
            modifier =
              Modifier
                .shadow(16.dp, shape = CircleShape)
                .size(32.dp, 32.dp)
                .background(
                  color = Color.Black.copy(alpha = 0.1f),
                  shape = CircleShape,
                )
                .clickable(false, onClick = {

                }),
          )
        }
      }
    },
    floatingButton = {
    },
  ) {
    // The callbacks are passed in the order onClickSecond, then onClickFirst, matching
    // LazyListContent's parameter order as called here.
    LazyListContent(state, onClickSecond, onClickFirst)
  }

  // The content is composed after ScreenContainer, as a sibling in the caller's layout rather than
  // inside the list.
  content.invoke()
}

/**
 * Lays out three equal-width step columns separated by arrow icons, under a heading. All text uses
 * black at 60% alpha except the heading.
 */
@Composable
fun HowToGetSteps(codeInfo: String = "") {
  val accent = Color.Black
  Column(
    horizontalAlignment = Alignment.Start,
    verticalArrangement = Arrangement.spacedBy(12.dp),
  ) {
    Text(
      text = stringResource(R.string.invite_how_to_get),
      color = accent,
      fontSize = 18.sp,
      fontWeight = FontWeight.SemiBold,
      lineHeight = 18.sp,
      modifier =
        Modifier
          .padding(horizontal = 8.dp),
    )
    Row(
      verticalAlignment = Alignment.Top,
      horizontalArrangement = Arrangement.spacedBy(4.dp),
      modifier =
        Modifier
          .fillMaxWidth(1f)
          .padding(horizontal = 8.dp),
    ) {
      // Each weight(1f) column gets an equal share of the width left after the two arrows and the
      // 4dp gaps.
      Column(
        modifier = Modifier.weight(1f),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
      ) {
        Image(
          painter = painterResource(R.drawable.pic_invite_download_step),
          contentDescription = "",
        )

        Text(
          text = stringResource(R.string.invite_how_tips1),
          textAlign = TextAlign.Center,
          lineHeight = 16.sp,
          color = accent.copy(alpha = 0.6f),
          fontSize = 12.sp,
        )
      }

      // align overrides the Row's Top alignment for this arrow alone, centring it against the
      // taller image-and-text columns.
      Icon(
        painter = painterResource(R.drawable.ic_arrow_grey_invite),
        contentDescription = "",
        modifier = Modifier.align(Alignment.CenterVertically),
      )

      Column(
        modifier = Modifier.weight(1f),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
      ) {
        Image(
          painter = painterResource(R.drawable.pic_invite_enter_step),
          contentDescription = "",
        )

        Text(
          text = stringResource(R.string.invite_how_tips2),
          textAlign = TextAlign.Center,
          lineHeight = 16.sp,
          color = accent.copy(alpha = 0.6f),
          fontSize = 12.sp,
        )
      }

      Icon(
        painter = painterResource(R.drawable.ic_arrow_grey_invite),
        contentDescription = "",
        modifier = Modifier.align(Alignment.CenterVertically),
      )

      Column(
        modifier = Modifier.weight(1f),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
      ) {
        Image(
          painter = painterResource(R.drawable.pic_invite_reward_step),
          contentDescription = "",
        )

        // The literal "500" is substituted into the format placeholder of the third tip string.
        Text(
          text = stringResource(R.string.invite_how_tips3).format("500"),
          textAlign = TextAlign.Center,
          lineHeight = 16.sp,
          color = accent.copy(alpha = 0.6f),
          fontSize = 12.sp,
        )
      }
    }
  }
}
