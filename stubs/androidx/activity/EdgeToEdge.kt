// Stand-in for androidx.activity's edge-to-edge helpers: lays the window out behind the system
// bars and colours them with the given styles.
@file:JvmName("EdgeToEdge")

package androidx.activity

import android.graphics.Color
import android.content.res.Resources
import android.content.res.Configuration

class SystemBarStyle private constructor(
    private val lightScrim: Int,
    private val darkScrim: Int,
    private val detectDarkMode: (Resources) -> Boolean,
) {
    fun scrim(dark: Boolean) = if (dark) darkScrim else lightScrim

    fun isDark(resources: Resources) = detectDarkMode(resources)

    companion object {
        fun auto(
            lightScrim: Int,
            darkScrim: Int,
            detectDarkMode: (Resources) -> Boolean = {
                (it.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
            },
        ) = SystemBarStyle(lightScrim, darkScrim, detectDarkMode)

        fun dark(scrim: Int) = SystemBarStyle(scrim, scrim) { true }
    }
}

@JvmName("enable")
@JvmOverloads
fun ComponentActivity.enableEdgeToEdge(
    statusBarStyle: SystemBarStyle = SystemBarStyle.auto(Color.TRANSPARENT, Color.TRANSPARENT),
    navigationBarStyle: SystemBarStyle = SystemBarStyle.auto(Color.TRANSPARENT, Color.TRANSPARENT),
) {
    // AndroidX also sets light or dark bar icons through the insets controller; this version only
    // draws behind the bars and colours them.
    window.setDecorFitsSystemWindows(false)
    window.statusBarColor = statusBarStyle.scrim(statusBarStyle.isDark(resources))
    window.navigationBarColor = navigationBarStyle.scrim(navigationBarStyle.isDark(resources))
}
