/*
 * Sets the About screen as this activity's Compose content, and the screen's back action finishes
 * the activity, returning to the page that opened it.
 */
package com.britevo.comics.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.ui.main.AboutScreen
import ud.ComposeSetup

/** The About page (route "/pages/about"): the app's version and slogan. */
class AboutActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ComposeSetup.setComposeContent(this) {
            AboutScreen(onBack = { finish() })
        }
    }
}
