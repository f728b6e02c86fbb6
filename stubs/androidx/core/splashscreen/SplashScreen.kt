// Stand-in for androidx.core.splashscreen (not served for the JVM). The app keeps its splash on
// screen with its own pre-draw listener, so installing is all it asks of this class.
package androidx.core.splashscreen

import android.app.Activity

class SplashScreen private constructor(val activity: Activity) {
    companion object {
        /**
         * In this stub this only wraps the activity, unlike AndroidX, which also installs the
         * splash screen and switches the activity to the theme set as postSplashScreenTheme.
         */
        fun Activity.installSplashScreen(): SplashScreen = SplashScreen(this)
    }
}
