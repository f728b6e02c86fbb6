/*
 * Shows the login screen as a page that slides and fades in, drawn edge to edge behind a
 * transparent, dark-styled status bar. It reads the optional from extra before anything else.
 */
package com.britevo.comics.activity

import android.os.Build
import android.os.Bundle
import androidx.activity.SystemBarStyle
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import app.ui.main.LoginScreen
import com.toonwave.toonapp.R
import ud.ComposeHost

class FloatLoginActivity : AppCompatActivity() {

    /**
     * Null unless the intent carries a from string.
     */
    var from: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // "from" never fails to inject: it is optional.
        `FloatLoginActivity$$Param`.injectCheck(this)
        // Slide-fade page transition; Android 14+ uses the API 34 transition calls
        if (Build.VERSION.SDK_INT >= 34) {
            overrideActivityTransition(OVERRIDE_TRANSITION_OPEN, R.anim.slide_fade_in, R.anim.slide_fade_out)
            overrideActivityTransition(OVERRIDE_TRANSITION_CLOSE, R.anim.slide_fade_in, R.anim.slide_fade_out)
        } else {
            // Before API 34 this older call sets only the animation pair for the opening
            // transition.
            overridePendingTransition(com.toonwave.toonapp.R.anim.slide_fade_in, com.toonwave.toonapp.R.anim.slide_fade_out)
        }
        // SystemBarStyle.dark keeps the status bar icons light over the transparent bar.
        enableEdgeToEdge(
            statusBarStyle = SystemBarStyle.dark(android.graphics.Color.TRANSPARENT)
        )
        ComposeHost.setContent(this) {
            LoginScreen(this)
        }
    }
}
