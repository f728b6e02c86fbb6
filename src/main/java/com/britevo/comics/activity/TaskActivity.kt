/*
 * Shows the Compose task content with no state or launch parameters of its own.
 */
package com.britevo.comics.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.ui.main.TaskContent
import ud.ComposeSetup

class TaskActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ComposeSetup.setComposeContent(this) { TaskContent() }
    }
}
