package com.britevo.comics.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.home.TaskListSection
import ud.ComposeHost

class FeedbackActivity : AppCompatActivity() {

    /**
     * The view model is not built until first read; the lazy is unsynchronized, so it is for
     * main-thread use.
     */
    private val viewModel by lazy(LazyThreadSafetyMode.NONE) { FeedbackViewModel() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ComposeHost.setContent(this) {
            TaskListSection(onBack = { finish() })
        }
    }
}
