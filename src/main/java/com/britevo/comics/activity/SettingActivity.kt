package com.britevo.comics.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.home.TaskListSection
import dd.ClickHandler
import ud.ComposeSetup

class SettingActivity : AppCompatActivity() {
    /**
     * ClickHandler is built once, on first read of value, even if several threads read it.
     */
    val lazyViewModel = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ClickHandler(provider = { singleClick() })
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ComposeSetup.setComposeContent(this) {
            TaskListSection(scope = this@SettingActivity)
        }
    }
}
