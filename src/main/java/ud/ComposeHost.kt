/*
 * Routes an activity's Compose content through AppTheme, turning a ThemeMode into the dark flag
 * the theme takes. ComposeSetup is a shorter entry point that always passes SYSTEM.
 */
package ud

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import app.ui.AppTheme
import bc.ThemeMode

/** Sets an activity's Compose content, themed by [AppTheme] in the given mode. */
object ComposeHost {
    fun setContent(activity: ComponentActivity, darkMode: ThemeMode = ThemeMode.SYSTEM, content: @Composable () -> Unit) {
        activity.setContent {
            val dark = when (darkMode) {
                ThemeMode.LIGHT -> false
                ThemeMode.DARK -> true
                // Read during composition, so SYSTEM follows the device's current night-mode
                // setting.
                ThemeMode.SYSTEM -> isSystemInDarkTheme()
            }
            AppTheme.ThemedContent(dark, content)
        }
    }
}

object ComposeSetup {
    fun setComposeContent(activity: ComponentActivity, content: @Composable () -> Unit) =
        ComposeHost.setContent(activity, content = content)
}
