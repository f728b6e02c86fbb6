/*
 * Checks the work the Application does at start, without opening a screen: the global config load,
 * standard event parameters, the one-time install event, and the ad and attribution SDK starts.
 * Tests read the event lists on FirebaseAnalytics and AppsFlyerLib, or SdkLog, and pump the main
 * looper with waitUntil because the start work answers there asynchronously. Counts are taken
 * first because earlier start work may already have logged entries.
 */
package app

import android.app.Activity
import android.os.Looper
import app.analytics.EventTracker
import app.remote.GlobalConfigRepository
import app.startup.InstallTracker
import app.store.PrefsKeys
import com.appsflyer.AppsFlyerLib
import com.britevo.comics.model.dto.GlobalConfigRespModel
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.auth.FirebaseAuth
import com.ironsource.mediationsdk.IronSource
import harness.AppTest
import net.HttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import sdklog.SdkLog
import app.startup.OrderedInitializer
import com.britevo.comics.MainApp
import kotlinx.coroutines.runBlocking
import java.time.Duration

/** The app's start steps, run by the Application alone, before any of its screens. */
class AppStartTest : AppTest() {
    /** Runs the main looper until [condition] holds; false when [timeoutMillis] pass first. */
    private fun waitUntil(timeoutMillis: Long = 10_000, condition: () -> Boolean): Boolean {
        // Each round idles 50 ms of looper time, checks the condition, then sleeps 20 ms of real
        // time so background threads can progress. The deadline is wall-clock time.
        val end = System.currentTimeMillis() + timeoutMillis
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (condition()) return true
            Thread.sleep(20)
        }
        return false
    }

    private fun waitingForConfig(): MutableList<GlobalConfigRespModel> {
        // Resets the repository so the request starts with nothing loaded and no callbacks queued;
        // otherwise the config loaded at start would answer at once.
        GlobalConfigRepository.config.value = null
        GlobalConfigRepository.callbacks.clear()
        val received = ArrayList<GlobalConfigRespModel>()
        HttpClient.requestGetConfig { received += it }
        return received
    }

    @Test
    fun globalConfigReachesRepositoryAndRunsWaitingCallbacks() {
        val received = waitingForConfig()
        assertTrue(waitUntil { received.isNotEmpty() })
        assertEquals("fb-app-toonapp", received.single().fbConfig?.appNum)
        assertEquals(received.single(), GlobalConfigRepository.config.value)
        assertTrue(GlobalConfigRepository.callbacks.isEmpty())
        // Once loaded, a later caller gets the config at once.
        var later: GlobalConfigRespModel? = null
        HttpClient.requestGetConfig { later = it }
        assertEquals(received.single(), later)
    }

    @Test
    fun failedConfigRequestKeepsCallbacksWaiting() {
        // With the server down the request fails, so both the config and the queued callback must
        // stay as they were.
        run.server.stop()
        GlobalConfigRepository.config.value = null
        GlobalConfigRepository.callbacks.clear()
        val callback: (GlobalConfigRespModel) -> Unit = { error("no config was loaded") }
        HttpClient.requestGetConfig(callback)
        // Waits the full 1.5 s with a condition that never holds, giving the failed request time
        // to finish.
        waitUntil(1500) { false }
        assertNull(GlobalConfigRepository.config.value)
        assertTrue(callback in GlobalConfigRepository.callbacks)
        // Cleared so this throwing callback is not run by a later config load.
        GlobalConfigRepository.callbacks.clear()
    }

    @Test
    fun eventCarriesStandardParameters() {
        EventTracker.logEvent("test_open", bookId = { "c1" }) { put("source", "test") }
        var params: android.os.Bundle? = null
        assertTrue(waitUntil {
            // Read under the list's lock because events are added from other threads. The logged
            // name carries a prefix, so test_open is found in its prefixed form.
            params = synchronized(FirebaseAnalytics.events) { FirebaseAnalytics.events.lastOrNull { it.first == "toonapp_test_open" }?.second }
            params != null
        })
        val event = params!!
        assertEquals(FirebaseAuth.getInstance().currentUser?.uid, event.getString("userId"))
        assertEquals("c1", event.getString("bookId"))
        assertEquals("com.toonwave.toonapp", event.getString("pkName"))
        assertEquals("1", event.getString("vCode"))
        assertEquals("1.0.0", event.getString("vName"))
        assertEquals(AdvertisingIdClient.getAdvertisingIdInfo(run.app).id, event.getString("gaid"))
        assertEquals("0", event.getString("gmsState"))
        assertTrue(event.getString("timestamp")!!.toLong() > 0)
        assertEquals("test", event.getString("source"))
        // A field whose provider gives null is left out.
        assertFalse(event.containsKey("chapterId"))
    }

    @Test
    fun installAttributionIsSentOnce() {
        fun installEvents() = synchronized(AppsFlyerLib.events) { AppsFlyerLib.events.count { it.first == "af_attribute_install_organic" } }
        // Set before the baseline count; the test then expects exactly one more install event,
        // followed by the flag being cleared.
        PrefsKeys.isFirstLaunchItem.value = true
        val before = installEvents()
        assertTrue(waitUntil { installEvents() == before + 1 })
        // A later attribution report, as on the next start, sends no second install event.
        InstallTracker("organic", "", mapOf("af_status" to "Organic"), false)()
        waitUntil(1500) { false }
        assertEquals(before + 1, installEvents())
        assertEquals(false, PrefsKeys.isFirstLaunchItem.value)
    }

    @Test
    fun ironSourceStartsWithAppKeyAndFollowsActivities() {
        val logged = SdkLog.entries().size
        // Only entries written after the count are searched, so an earlier init line cannot
        // satisfy the check.
        assertTrue(waitUntil { "IronSource: init appKey=toonapp-ironsource-key" in SdkLog.entries().drop(logged) })
        // The activity callbacks are registered once IronSource reports that it started.
        waitUntil(200) { false }
        // setup() drives a bare Activity through create, start and resume; IronSource must record
        // it as resumed and drop it on pause.
        val activity = Robolectric.buildActivity(Activity::class.java).setup()
        assertSame(activity.get(), IronSource.resumedActivity)
        activity.pause()
        assertNull(IronSource.resumedActivity)
        activity.stop().destroy()
    }

    @Test
    fun facebookStartsWithTheKeysOfTheGlobalConfig() {
        // Counts only inits that carry the keys served in the global config.
        fun starts() = SdkLog.entries().count { it == "FacebookSdk: initialized appId=fb-app-toonapp clientToken=fb-token-66453b9" }
        assertTrue(waitUntil { starts() > 0 })
        val before = starts()
        // Runs OrderedInitializer(2) on the app again and blocks until it returns; one more
        // Facebook init must follow.
        runBlocking { OrderedInitializer(2).init(run.app as MainApp) }
        assertTrue(waitUntil { starts() == before + 1 })
        assertTrue("AudienceNetworkAds: initialized" in SdkLog.entries())
    }
}
