/*
 * Shows the Compose settings screen; lazyViewModel builds a ClickHandler on first read, whose
 * provider calls cacheDirectory whenever invoked.
 */
package com.britevo.comics.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.ui.main.SettingsScreen
import dd.ClickHandler
import dd.cacheDirectory
import ud.ComposeSetup

class SettingActivity : AppCompatActivity() {
    val lazyViewModel = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ClickHandler(provider = { cacheDirectory() })
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ComposeSetup.setComposeContent(this) {
            SettingsScreen(activity = this@SettingActivity)
        }
    }
}
