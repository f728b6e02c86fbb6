package com.britevo.comics.activity

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay
import kotlinx.coroutines.withTimeoutOrNull

/** The longest the splash waits for its comic before it shows. */
const val SPLASH_WAIT_MS = 1500L

/** Waits until the splash's comic data is loaded, or [SPLASH_WAIT_MS], then marks it ready. */
suspend fun SplashActivity.awaitSplashReady(readyState: MutableState<Boolean>) {
    withTimeoutOrNull(SPLASH_WAIT_MS) {
        while (!lazySplashViewModel.value.loaded) delay(50)
    }
    readyState.value = true
}
