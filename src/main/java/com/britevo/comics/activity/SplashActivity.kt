/*
 * Starts data loading and shows the splash while the first frame waits. onCreate casts the lazy
 * SplashInitializer to ComicDataViewModel and launches loadComicData in its viewModelScope. It
 * then launches awaitSplashReady with readyState in the lifecycle scope, sets the Compose content
 * and adds a pre-draw listener to the root content view.
 */
package com.britevo.comics.activity

import android.os.Bundle
import android.view.View
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.mutableStateOf
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.ui.main.SplashScreenContent
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Modifier
import app.ui.main.SplashInitializer
import app.comics.ComicDataViewModel
import kotlinx.coroutines.launch
import ud.ComposeSetup
import app.ui.main.SplashPreDrawListener

class SplashActivity: AppCompatActivity() {
    val lazySplashViewModel= lazy(LazyThreadSafetyMode.SYNCHRONIZED) { SplashInitializer() }
    val lazyUpdater= lazy(LazyThreadSafetyMode.SYNCHRONIZED) { SplashInitializer() }
    val readyState = mutableStateOf(false)
    override fun onCreate(savedInstanceState: Bundle?) {
        val viewModel = lazySplashViewModel.value as ComicDataViewModel
        viewModel.viewModelScope.launch { viewModel.loadComicData() }
        lifecycleScope.launch {
            awaitSplashReady(readyState)
        }
        enableEdgeToEdge()
        // The splash screen library needs installSplashScreen before super.onCreate, so this order
        // must stay.
        installSplashScreen()
        super.onCreate(savedInstanceState)
        ComposeSetup.setComposeContent(this) {
            Box(Modifier.fillMaxSize()) { SplashScreenContent(this@SplashActivity)(this, null, 0) }
        }
        // Looked up after setComposeContent, so the content view exists when the listener is
        // attached.
        val content = findViewById<View>(android.R.id.content)!!
        content.viewTreeObserver.addOnPreDrawListener(
            SplashPreDrawListener(this, content)
        )
    }
}
