package com.britevo.comics.activity

import android.os.Build
import android.os.Bundle
import androidx.activity.SystemBarStyle
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.privacysandbox.ads.adservices.topics.a_2
import app.home.TaskListSection
import ud.ComposeHost

class FloatLoginActivity : AppCompatActivity() {

    var from: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Slide-fade page transition; Android 14+ uses the API 34 transition calls
        if (Build.VERSION.SDK_INT >= 34) {
            a_2.p(this)
            a_2.t(this)
        } else {
            overridePendingTransition(com.toonwave.toonapp.R.anim.slide_fade_in, com.toonwave.toonapp.R.anim.slide_fade_out)
        }
        // This is called before setContent, so content is drawn behind the system bars from the
        // first frame.
        enableEdgeToEdge(
            statusBarStyle = SystemBarStyle.b()
        )
        ComposeHost.setContent(this) {
            TaskListSection(onBack = { finish() })
        }
    }
}
