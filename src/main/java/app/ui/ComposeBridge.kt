/*
 * Each wrapper forwards straight to the Compose function of the same name, so layout and behaviour
 * are the library's own and only the argument types differ. Units are converted inside: fontSizeSp
 * 14 becomes 14.sp and elevationDp 2 becomes 2.dp. The Long given to BottomNavigation is
 * reinterpreted bit for bit through toULong as a packed Color value.
 */
package app.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.BottomNavigation
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * The Compose calls that the app's Java composables make, for Java: functions that take colours,
 * sizes or text units have JVM names that Java cannot call, so these take plain numbers (dp, sp).
 */
object ComposeBridge {
    /**
     * The click is chained onto the given modifier, so Java callers must use the returned Modifier
     * in place of the one they passed. Indication and semantics are clickable's defaults.
     */
    @JvmStatic
    fun clickable(modifier: Modifier, onClick: () -> Unit): Modifier = modifier.clickable(onClick = onClick)

    /**
     * No colour is passed, so the text takes Text's default colour from the enclosing content
     * colour; other styling keeps Text's defaults.
     */
    @JvmStatic
    @Composable
    fun Text(text: String, modifier: Modifier, fontSizeSp: Int, fontWeight: FontWeight, lineHeightSp: Int) =
        androidx.compose.material.Text(text, modifier, fontSize = fontSizeSp.sp, fontWeight = fontWeight, lineHeight = lineHeightSp.sp)

    /** A surface in the theme's surface colour, raised by elevationDp. */
    @JvmStatic
    @Composable
    fun Surface(modifier: Modifier, elevationDp: Int, content: @Composable () -> Unit) =
        androidx.compose.material.Surface(modifier, color = MaterialTheme.colors.surface, elevation = elevationDp.dp, content = content)

    /** A bottom navigation bar on the given background (a packed colour), without its own elevation. */
    @JvmStatic
    @Composable
    fun BottomNavigation(modifier: Modifier, backgroundColor: Long, content: @Composable RowScope.() -> Unit) =
        androidx.compose.material.BottomNavigation(modifier, Color(backgroundColor.toULong()), elevation = 0.dp, content = content)
}
