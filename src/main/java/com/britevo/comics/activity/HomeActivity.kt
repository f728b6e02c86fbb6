/*
 * Hosts the home screen and keeps the requested tab in Compose state, so a later intent delivered
 * to the running activity switches tabs without recreating the content.
 */
package com.britevo.comics.activity

import android.content.Intent
import android.os.Bundle
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.mutableStateOf
import app.home.HomeScreen
import app.tasks.TaskRunner
import ud.ComposeSetup

/** The home page ("/pages/home"): the bottom tabs, opened at the tab its extra `page` names. */
class HomeActivity : AppCompatActivity() {
    /**
     * Null when the intent carries no "page" extra.
     */
    private val page = mutableStateOf<String?>(null)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The home closes the splash that opened it.
        TaskRunner(26)()
        enableEdgeToEdge()
        page.value = intent.getStringExtra("page")
        ComposeSetup.setComposeContent(this) { HomeScreen(page.value) }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Writing the state recomposes HomeScreen with the new tab; getIntent() still returns the
        // first intent, since setIntent is not called here.
        page.value = intent.getStringExtra("page")
    }
}
