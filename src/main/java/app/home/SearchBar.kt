/*
 * A pill-shaped search bar for Compose: a text field with a search icon and, while the query is
 * empty, a rotating hint taken from a list of recommendations. searchField keeps the typed text in
 * the caller's MutableState. It reads the hint position through hintIndex and asks the caller to
 * advance it through onHintChange every ten seconds, so the index itself lives with the caller.
 * The icon or the keyboard's search key hides the keyboard and calls onSearch with the query, or
 * with the shown hint when nothing was typed. When focused is false the field is disabled and a
 * tap on the bar calls onClick instead, while hintText slides each new hint in from below.
 */
package app.home

import android.annotation.SuppressLint
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.VisibilityThreshold
import androidx.compose.animation.core.spring
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.toonwave.toonapp.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

/**
 * Shows one dimmed, ellipsized line and animates only when the returned string changes, because
 * AnimatedContent keys on the string itself; returning the same text again does nothing.
 */
@Composable
fun hintText(modifier: Modifier, text: () -> String) {

    // The lambda is invoked during composition, so any state it reads makes this composable
    // recompose when that state changes.
    val _hintText = text.invoke()

    // The new hint enters from the bottom while the old one leaves through the top, both on the
    // same medium-stiffness spring.
    AnimatedContent(
        targetState = _hintText,
        modifier = modifier,
        transitionSpec = {
            val animSpec = spring(
                visibilityThreshold = IntOffset.VisibilityThreshold,
                stiffness = Spring.StiffnessMedium,
            )
            slideIntoContainer(
                AnimatedContentTransitionScope.SlideDirection.Up,
                animationSpec = animSpec,
            ) togetherWith
                    slideOutOfContainer(
                        AnimatedContentTransitionScope.SlideDirection.Up,
                        animationSpec = animSpec,
                    )
        },
        contentAlignment = Alignment.CenterStart,
        label = "",
    ) { count ->
        Text(
            count,
            style = MaterialTheme.typography.body2.copy(
                fontSize = 14.sp,
                fontFamily = FontFamily.Default,
                fontStyle = FontStyle.Normal,
                color = MaterialTheme.colors.onSurface.copy(alpha = 0.6f)
            ),
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
            fontSize = 14.sp,
        )
    }
}

/**
 * When no query is passed, the default state is remembered here, so the text lives only as long as
 * this composable.
 */
@SuppressLint("UnusedContentLambdaTargetStateParameter")
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun searchField(
    modifier: Modifier = Modifier,
    focused: Boolean = true,
    query: MutableState<String> = remember { mutableStateOf("") },
    recommends: () -> List<String> = { emptyList() },
    hintIndex: () -> Int = { 0 },
    onHintChange: (Int) -> Unit = {},
    onClick: () -> Unit = {},
    onSearch: (String) -> Unit = {},
    onCancel: () -> Unit = {},
    ) {
    val keyboardController = LocalSoftwareKeyboardController.current
    // The remembered search lambda and the long-running effect are created once; reading through
    // this updated state lets them see the latest index rather than the first one.
    val currentHintIndex by rememberUpdatedState(newValue = hintIndex.invoke())
    // For the same reason, the remembered search lambda always calls the most recently passed
    // onSearch.
    val currentOnSearch by rememberUpdatedState(newValue = onSearch)
    // The remember has no keys, so the first recommends lambda is kept for the composable's
    // lifetime; derivedStateOf re-runs it only when state it reads changes.
    val recommendedTexts by remember {
        derivedStateOf {
            recommends.invoke()
        }
    }
    // Searches the typed query, or the shown hint when nothing was typed
    val onActionSearch: () -> Unit = remember {
        {
            keyboardController?.hide()
            // Example: an empty query with hints ["a","b"] and index 1 searches "b"; an index out
            // of range or an empty list searches "".
            val text = query.value.ifEmpty {
                recommendedTexts.getOrElse(currentHintIndex) { "" }
            }
            currentOnSearch(text)
        }
    }

    // A light onSurface (luminance above 0.5, a dark theme) gets a half-transparent white
    // background; otherwise white at 5% alpha, barely visible.
    val textColor =
        if (MaterialTheme.colors.onSurface.luminance() > 0.5f) {
            Color.White.copy(alpha = 0.5f)
        } else {
            Color.White.copy(alpha = 0.05f)
        }

    // Rotates the hint every ten seconds
    LaunchedEffect(Unit) {
        // Keyed on Unit, the loop starts once and is cancelled when the bar leaves composition.
        while (isActive) {
            delay(10_000L)
            if (recommendedTexts.isNotEmpty() && isActive) {
                // Example: with 3 hints at index 2 it requests 0, wrapping around. The hint only
                // moves if the caller then changes what hintIndex returns.
                onHintChange((currentHintIndex + 1) % recommendedTexts.size)
            }
        }
    }

    // Rebuilt when focused or onClick changes, so the icon searches while focused and otherwise
    // acts like a tap on the bar.
    val keyboardAction = remember(focused, onClick) {
        {
            if (focused) {
                onActionSearch()
            } else {
                onClick()
            }
        }
    }

    val textSize = 14.sp
    val cornerRadius = 50.dp

    // Padding comes before the clip, so the 16dp side margins stay outside the rounded background
    // and border.
    Row(
        modifier = modifier
            .height(42.dp)
            .height(IntrinsicSize.Max)
            .padding(horizontal = 16.dp) // 左右边距
            .clip(RoundedCornerShape(cornerRadius))
            .background(textColor)
            .border(1.dp, MaterialTheme.colors.onSurface.copy(alpha = 0.57f), RoundedCornerShape(cornerRadius))
            .then(
                if (!focused) {
                    // Only the unfocused bar is clickable as a whole.
                    Modifier.clickable { onClick() }
                } else {
                    Modifier
                }
            ),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Box(
            modifier = Modifier
                .height(32.dp)
                .padding(start = 8.dp),
            contentAlignment = Alignment.Center,
        ) {
            // The 2dp padding sits outside the circular clip and the 6dp inside it, giving a 28dp
            // ripple circle around a 16dp glyph.
            Icon(
                painter = painterResource(id = R.drawable.ic_search_icon),
                contentDescription = "search icon",
                modifier = Modifier
                    .padding(2.dp)
                    .clip(CircleShape)
                    .clickable(onClick = keyboardAction)
                    .padding(6.dp)
                    .size(16.dp),
                tint = MaterialTheme.colors.onSurface // Optional: Set the tint color
            )
        }
        // Disabled while unfocused, so taps reach the Row's clickable instead of opening the
        // keyboard.
        BasicTextField(
            modifier = Modifier
                .weight(1f, fill = true)
                .fillMaxHeight()
                .padding(end = 16.dp),
            value = query.value,
            onValueChange = remember(query, onCancel) {
                {
                    query.value = it
                    // Any edit that leaves the text empty, such as deleting the last character,
                    // calls onCancel.
                    if (it.isEmpty()) {
                        onCancel()
                    }
                }
            },
            enabled = focused,
            readOnly = false,
            textStyle = TextStyle(
                color = MaterialTheme.colors.onSurface.copy(alpha = 0.8f),
                fontSize = textSize, // 字号
                fontFamily = FontFamily.Default,
            ),
            keyboardOptions = KeyboardOptions(autoCorrect = false, imeAction = ImeAction.Search),
            keyboardActions = KeyboardActions(
                onSearch = remember {
                    {
                        // The keyboard's Search key follows the same path as the focused icon tap.
                        onActionSearch()
                    }
                },
            ),
            singleLine = true,
            maxLines = 1,
            decorationBox = @Composable { innerTextField ->
                Box(
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.CenterStart,
                ) {
                    innerTextField()
                    // The hint is drawn over the empty inner field and disappears as soon as a
                    // character is typed.
                    if (query.value.isEmpty()) {
                        hintText(
                            modifier = Modifier.fillMaxWidth(),
                            text = {
                                recommendedTexts
                                    .getOrElse(currentHintIndex) { "" }
                            }
                        )
                    }
                }
            },
        )
    }
}
