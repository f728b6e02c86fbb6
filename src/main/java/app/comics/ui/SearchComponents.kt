/*
 * Renders a pill-shaped search input whose empty state shows an animated hint, plus a helper that
 * swaps one line of text with a vertical slide. searchBar turns onClear into a derived hint and
 * keeps the latest initialQuery. A one-time effect pushes whichever of the two is non-blank into
 * onQueryChange. A search uses the typed query, then the hint, then the initial query. The caller
 * owns the query MutableState; edits write to it directly and call onEmpty when they leave it
 * empty.
 */
package app.comics.ui

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.dp
import com.toonwave.toonapp.R
import app.theme.BackgroundBrushes

/**
 * Each new value returned by text starts a transition: the new string slides up from one full
 * height below while the old one slides out upward, and both fade.
 */
@Composable
fun animatedText(modifier: Modifier, text: () -> String) {
    AnimatedContent(
        targetState = text(),
        modifier = modifier,
        transitionSpec = {
            (slideInVertically { it } + fadeIn()) togetherWith (slideOutVertically { -it } + fadeOut())
        },
        contentAlignment = Alignment.CenterStart,
        label = ""
    ) { targetText ->
        Text(
            text = targetText,
            color = BackgroundBrushes.contentColor(0.5f),
            fontSize = 14.sp,
            maxLines = 1
        )
    }
}

/**
 * A value counts as missing when it is blank, so whitespace-only input falls through to the hint
 * or the initial query. isSearching decides whether the leading icon runs the search or calls
 * onCancel.
 */
@Composable
fun searchBar(
    modifier: Modifier = Modifier,
    isSearching: Boolean = true,
    query: MutableState<String>,
    onClear: () -> String,
    initialQuery: () -> String,
    onQueryChange: (String) -> Unit,
    onCancel: () -> Unit = {},
    onSearch: (String) -> Unit,
    onEmpty: () -> Unit
) {
    val keyboardController = LocalSoftwareKeyboardController.current
    val primary = contentColorFor(MaterialTheme.colors.primary)
    // Because of remember, only the onClear lambda from the first composition is used;
    // derivedStateOf runs it again when snapshot state it reads changes, and that is how the hint
    // updates.
    val hintText = remember { derivedStateOf { onClear() } }
    // Refreshed on every recomposition, so the once-created effect and runSearch still read the
    // newest initial query.
    val currentInitialQuery = rememberUpdatedState(initialQuery())

    // Keyed on Unit, so the collector starts once per entry into composition; snapshotFlow emits
    // only when the resolved text changes. Example: with a blank hint and an initial query of
    // "cats", it emits "cats"; when the hint becomes "dogs", it emits "dogs".
    LaunchedEffect(Unit) {
        snapshotFlow { hintText.value.ifBlank { currentInitialQuery.value } }.collect {
            onQueryChange(it)
        }
    }

    // Rebuilt only when onSearch changes; it reads the states at call time, so the values stay
    // current. Example: query "  ", hint "", initial "robots" gives onSearch("robots"), and then
    // the keyboard is hidden.
    val runSearch: () -> Unit = remember(onSearch) {
        {
            val currentQuery = query.value.ifBlank { hintText.value.ifBlank { currentInitialQuery.value } }
            onSearch(currentQuery)
            keyboardController?.hide()
        }
    }

    // input box
    Row(
        modifier = modifier
            .padding(end = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Center
    ) {
        // The fixed 42dp height comes first, so the later intrinsic-height request is held to it,
        // and the text field's fillMaxHeight fills 42dp.
        Row(
            modifier = Modifier
                .weight(1f)
                .height(42.dp)
                .height(IntrinsicSize.Max)
                .clip(RoundedCornerShape(50.dp))
                .background(primary.copy(alpha = 0.03f))
                .border(0.5.dp, primary.copy(alpha = 0.1f), RoundedCornerShape(50.dp)),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Center
        ) {
            // icon
            Box(
                modifier = Modifier
                    .height(32.dp)
                    .padding(horizontal = 8.dp),
                contentAlignment = Alignment.Center
            ) {
                // Tap area is 16dp plus 6dp padding per side, 28dp; the outer 2dp padding makes it
                // 32dp, matching the enclosing Box.
                Icon(
                    painter = painterResource(id = R.drawable.ic_search_icon),
                    contentDescription = "search icon",
                    modifier = Modifier
                        .padding(2.dp)
                        .clip(RoundedCornerShape(50.dp))
                        .clickable(onClick = { if (isSearching) runSearch() else onCancel() })
                        .padding(6.dp)
                        .size(16.dp),
                    tint = MaterialTheme.colors.onSurface
                )
            }

            // text field
            val currentQuery = query.value
            // onEmpty runs when an edit leaves the text empty.
            BasicTextField(
                value = currentQuery,
                onValueChange = { newText ->
                    query.value = newText
                    if (newText.isEmpty()) onEmpty()
                },
                modifier = Modifier
                    .weight(1f)
                    .fillMaxHeight(),
                singleLine = true,
                textStyle = TextStyle(
                    color = BackgroundBrushes.textColor(0.8f),
                    fontSize = 14.sp,
                    fontFamily = FontFamily.Default,
                ),
                keyboardOptions = KeyboardOptions(
                    autoCorrect = false,
                    imeAction = ImeAction.Search
                ),
                keyboardActions = KeyboardActions(
                    onSearch = { runSearch() }
                ),
                decorationBox = { innerTextField ->
                    Box(contentAlignment = Alignment.CenterStart) {
                        // placeholder while the field is empty
                        if (query.value.isEmpty()) {
                            // Shown only while the query is exactly empty, so a field holding
                            // spaces hides it even though a search would still fall back to the
                            // hint.
                            animatedText(modifier = Modifier) {
                                hintText.value.ifBlank { currentInitialQuery.value }
                            }
                        }
                        innerTextField()
                    }
                }
            )
        }
        Spacer(modifier = Modifier.width(8.dp))
        // clear hint
        val clearHintBrush = remember {
            Brush.linearGradient(
                colors = listOf(
                    Color(0xFF5983FF),
                    Color(0xFF3D67F6)
                )
            )
        }
        // Uses isBlank, unlike the placeholder's isEmpty check, so whitespace-only input keeps
        // this control hidden. Its action is onEmpty itself; this code does not reset query.value.
        AnimatedVisibility(visible = !query.value.isBlank()) {
            ClearHintContent(strokeBrush = clearHintBrush, clearAction = onEmpty)
        }
    }
}
