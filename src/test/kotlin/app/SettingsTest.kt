/*
 * Drives the settings page: the auto-unlock switch is read back from the fastKv store, the cache
 * size label follows files written to the cache directory, and About opens AboutActivity.
 */
package app

import app.store.PrefsKeys
import com.britevo.comics.activity.AboutActivity
import com.britevo.comics.activity.SettingActivity
import harness.AppTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import java.io.File

class SettingsTest : AppTest() {
    @Test
    fun autoUnlockSwitchPersists() {
        val screen = run.launch(SettingActivity::class.java)
        screen.tap("Auto unlock")
        // Each tap flips the stored value, first to true and then to false.
        assertEquals(true, PrefsKeys.fastKv().getAll()["autoUnlockChapter"])
        screen.tap("Auto unlock")
        assertEquals(false, PrefsKeys.fastKv().getAll()["autoUnlockChapter"])
    }

    @Test
    fun clearingTheCacheEmptiesIt() {
        val cache = File(run.app.cacheDir, "images").apply { mkdirs() }
        // A 3 × 1024 × 1024 byte file is shown as "3.00 MB", so sizes are in binary megabytes with
        // two decimals.
        File(cache, "cover.png").writeBytes(ByteArray(3 * 1024 * 1024))
        val screen = run.launch(SettingActivity::class.java)
        assertTrue("3.00 MB" in screen.texts())

        screen.tap("Clear cache")
        screen.tap("Cancel")
        // Cancel leaves the file in place; only Confirm empties the whole cache directory,
        // including the nested folder.
        assertTrue(File(cache, "cover.png").exists())

        screen.tap("Clear cache")
        screen.tap("Confirm")
        assertEquals(emptyList<String>(), run.app.cacheDir.list()!!.toList())
        assertTrue("0.00 MB" in screen.texts())
    }

    @Test
    fun aboutShowsVersionAndSlogan() {
        run.launch(SettingActivity::class.java).tap("About us")
        // follow() returns the screen of the activity that the tap started.
        val about = run.follow()
        assertTrue(run.activity is AboutActivity)
        assertTrue(about.texts().containsAll(listOf("1.0.0 - 1", "Discover great comics every day")))
    }
}
