/*
 * Builds two Compose pieces for a search bar: a text that slides up when its string changes, and a
 * single-line search field. The field keeps its text in a caller-supplied MutableState. It passes
 * that state, a derived recommendation list and an index state to both SearchSubmitAction and
 * AutoScrollEffect, so submitting and the launched effect work on the same objects. The IME search
 * key calls the submit action directly, while the icon tap goes through TriggerAction. When
 * disabled, the whole row forwards clicks to onClick.
 */
package app.bookshelf

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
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
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.toonwave.toonapp.R
import app.theme.BackgroundBrushes
import androidx.compose.animation.AnimatedContentTransitionScope.SlideDirection
import androidx.compose.animation.togetherWith

object SearchComponents {
    @Composable
    fun AnimatedText(modifier: Modifier, text: () -> String) {
        // AnimatedContent keys on the string returned by text(). When that string changes, the old
        // text slides up and out while the new one slides up and in, aligned to the start.
        AnimatedContent(text(), modifier, { slideIntoContainer(SlideDirection.Up) togetherWith slideOutOfContainer(SlideDirection.Up) }, contentAlignment = Alignment.CenterStart, label = "") {

            Text(it)
        }

    }

    /**
     * When no queryState is passed, a remembered empty state is used, so the text survives
     * recomposition but stays local to this field.
     */
    @Composable
    fun SearchField    (
        modifier: Modifier = Modifier,
        enabled: Boolean = true,
        queryState: MutableState<String> = remember { mutableStateOf("") },
        onEmpty: () -> List<String> = { emptyList() },
        onCancel: () -> Int = { 0 },
        onQueryChange: (Int) -> Unit = {},
        onClick: () -> Unit = {},
        onRecommendsChange: (String) -> Unit = {},
        onClear: () -> Unit = {},
    ) {
        val keyboard = LocalSoftwareKeyboardController.current
        var inputQuery by queryState
        // This State is set to 0 on every recomposition. The same object is given to
        // SearchSubmitAction and AutoScrollEffect as their index state.
        val displayIndex2 = rememberUpdatedState(0)
        // The derivedStateOf wraps the onEmpty lambda from the first composition. It recomputes
        // only when Compose state read inside that lambda changes.
        val recommends = remember { derivedStateOf { onEmpty() } }
        val isDarkTheme = isSystemInDarkTheme()
        // In dark theme the surface is drawn at 20% alpha; in light theme it is drawn opaque.
        val backgroundColor = if (isDarkTheme) MaterialTheme.colors.surface.copy(alpha = 0.2f) else MaterialTheme.colors.surface
        // remember has no keys, so the action keeps the keyboard controller and onRecommendsChange
        // from the first composition. Later values of those parameters are not picked up.
        val onAction0 = remember { SearchSubmitAction(queryState = queryState, keyboardController = keyboard, onSearch = onRecommendsChange, recommendsState = recommends, currentIndexState = displayIndex2) }
        // Starts once when the field enters composition and is cancelled when it leaves. Its
        // coroutine scope is passed in as the first argument.
        LaunchedEffect(Unit) { AutoScrollEffect(this, recommends, displayIndex2, onQueryChange) }

        // Rebuilt only when enabled or onClick changes. It bundles onAction0 with onClick and is
        // invoked from the icon's click.
        val clickFields = remember(enabled, onClick) { TriggerAction(enabled, onAction0, onClick, 0) }
        val hintColor = BackgroundBrushes.tint(0.3f)
        // The fixed 42dp height comes first, so the later intrinsic height stays bound to it.
        // Padding comes before clip, so the rounded background and border sit inside the 16dp side
        // insets.
        Row(
            modifier = modifier
                .height(42.dp)
                .height(IntrinsicSize.Max)
                .padding(horizontal = 16.dp)
                .clip(RoundedCornerShape(8.dp))
                .background(backgroundColor, RectangleShape)
                .border(0.5.dp, hintColor, RoundedCornerShape(8.dp))
                // a disabled field works as a button forwarding to onClick
                .then(if (!enabled) Modifier.clickable(onClick = { onClick() }) else Modifier)
            ,horizontalArrangement = Arrangement.Center
            ,verticalAlignment = Alignment.CenterVertically
        ) {

            Box(modifier = Modifier
                .height(32.dp)
                .padding(start = 8.dp),
                contentAlignment = Alignment.Center
                ) {
                // The modifiers are ordered as 2dp outer padding, a circular clip, the click
                // handler, 6dp inner padding and a 16dp icon. This gives a 28dp circular touch and
                // ripple area around the glyph.
                Icon(
                    painter = painterResource(id = R.drawable.ic_search_icon),
                    contentDescription = "search icon",
                    modifier = Modifier
                        .padding(2.dp)
                        .clip(CircleShape)
                        .clickable(onClick = { clickFields() })
                        .padding(6.dp)
                        .size(16.dp),
                    tint = MaterialTheme.colors.onSurface
                )
            }

            // Each edit writes straight into queryState. onClear fires on every change that leaves
            // the text empty, such as deleting the last character. The decoration box only draws
            // the inner field.
            BasicTextField(inputQuery, { inputQuery = it; if (it.isEmpty()) onClear() }, Modifier
                .weight(1f)
                .fillMaxHeight()
                .padding(end = 16.dp, start = 0.dp, top = 0.dp)
                , enabled
                , textStyle = TextStyle(color = BackgroundBrushes.tint(0.8f), fontSize = 14.sp, fontFamily = FontFamily.Default)
                , keyboardOptions = KeyboardOptions(autoCorrect = false, imeAction = ImeAction.Search)
                , keyboardActions = KeyboardActions(onSearch = { onAction0() })
                , singleLine = true
            ) { innerTextField -> innerTextField()
            }
            // This trailing label is plain text with no click handler, so submitting happens only
            // through the icon or the IME action.
            Text(stringResource(R.string.search), Modifier.padding(start = 8.dp, end = 16.dp), MaterialTheme.colors.onSurface, 14.sp, lineHeight = 14.sp)
        }
    }
}
