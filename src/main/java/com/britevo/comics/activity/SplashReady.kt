/*
 * Times the splash: it polls the splash view model every 50 ms until the data has loaded or the
 * wait runs out, then runs the ready and leave actions in order.
 */
package com.britevo.comics.activity

import androidx.compose.runtime.MutableState
import app.ui.main.SplashStartAction
import kotlinx.coroutines.delay
import kotlinx.coroutines.withTimeoutOrNull

/** The longest the splash waits for its comic before it shows. */
const val SPLASH_WAIT_MS = 1500L

/** How long the ready splash shows before the app goes on to the home. */
const val SPLASH_SHOW_MS = 1000L

/**
 * Waits until the splash's comic data is loaded, or [SPLASH_WAIT_MS], then marks it ready (which
 * starts loading the home) and, once it has shown for [SPLASH_SHOW_MS], leaves for the home.
 */
suspend fun SplashActivity.awaitSplashReady(readyState: MutableState<Boolean>) {
    // On timeout withTimeoutOrNull just returns null, so the splash goes on without its comic
    // instead of failing; at most about 1.5 s pass here.
    withTimeoutOrNull(SPLASH_WAIT_MS) {
        while (!lazySplashViewModel.value.loaded) delay(50)
    }
    SplashStartAction(this, 0)()
    delay(SPLASH_SHOW_MS)
    SplashStartAction(this, 2)()
}
