/*
 * Launches the splash and waits until its view model has loaded and the activity is ready; the
 * featured comic then comes from the server, or stays null when the server is down.
 */
package app

import com.britevo.comics.activity.SplashActivity
import harness.AppTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class SplashTest : AppTest() {
    private fun launchSplash(): SplashActivity {
        val screen = run.launch()
        val splash = run.activity as SplashActivity
        // Both flags are awaited, so a failed request still ends the wait.
        assertTrue(screen.waitUntil { splash.lazySplashViewModel.value.loaded && splash.readyState.value })
        return splash
    }

    @Test
    fun featuredComicFromServerReachesSplash() {
        val splash = launchSplash()
        assertEquals("c1", splash.lazySplashViewModel.value.dataState.value?.mangaId)
    }

    @Test
    fun failedRequestLeavesLogo() {
        run.server.stop()
        val splash = launchSplash()
        assertNull(splash.lazySplashViewModel.value.dataState.value)
    }
}
