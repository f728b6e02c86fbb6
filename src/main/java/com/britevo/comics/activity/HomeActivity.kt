package com.britevo.comics.activity

import android.content.Intent
import android.os.Bundle
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.mutableStateOf
import app.home.HomeScreen
import ud.ComposeSetup
import utils.ActivityTracker

/** The home page ("/pages/home"): the bottom tabs, opened at the tab its extra `page` names. */
class HomeActivity : AppCompatActivity() {
    private val page = mutableStateOf<String?>(null)

    override fun onCreate(savedInstanceState: Bundle?) {
        // The splash is still the top page here: the home closes it, without an exit animation.
        (ActivityTracker.topActivity() as? SplashActivity)?.run {
            finish()
            overridePendingTransition(0, 0)
        }
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        page.value = intent.getStringExtra("page")
        ComposeSetup.setComposeContent(this) { HomeScreen(page.value) }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        page.value = intent.getStringExtra("page")
    }
}
