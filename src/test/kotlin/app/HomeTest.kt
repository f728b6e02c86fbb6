/*
 * Checks the zone view model that the splash screen sets up: once the splash has run, zones are
 * refreshed or paged, and their modules, loaded flags, error state and more-to-load state are
 * polled until the asynchronous loads settle.
 */
package app

import app.comics.ZoneViewModel
import app.startup.AppDataSource
import app.store.PrefsKeys
import com.britevo.comics.activity.SplashActivity
import harness.AppTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class HomeTest : AppTest() {
    /** The splash caches its featured comic in a store that outlives the test's app; SplashTest expects none. */
    @After
    fun forgetFeaturedComic() = PrefsKeys.fastKv().putAny("comic_data", null)

    private fun zones(): ZoneViewModel {
        // The splash must be launched first; only then is the view model read from AppDataSource.
        run.launch(SplashActivity::class.java)
        return AppDataSource.zoneViewModel.value
    }

    @Test
    fun zoneModulesLoadFromServerPageByPage() {
        val zones = zones()
        zones.refresh("z1")
        assertTrue(run.screen.waitUntil { zones.loadedMap["z1"] == true })
        // The first module of z1 has an empty title, so the list starts with "".
        assertEquals(listOf("", "Blades And Blasters"), zones.modules("z1").map { it.title })
        // The books keep the server's order within the module and are not sorted by id.
        assertEquals(listOf("c1", "c3", "c2"), zones.modules("z1")[1].books.map { it.mangaId })
        assertFalse(zones.isError("z1"))

        // The home zone has ten modules: four come first, and each load asks for four more.
        assertTrue(run.screen.waitUntil { zones.modules("Home").isNotEmpty() })
        assertTrue(zones.hasMore("Home"))
        zones.loadMore("Home")
        assertTrue(run.screen.waitUntil { zones.modules("Home").size == 8 })
        zones.loadMore("Home")
        assertTrue(run.screen.waitUntil { zones.modules("Home").size == 10 })
        zones.loadMore("Home")
        // A third loadMore after all ten modules are in adds nothing and clears hasMore; the wait
        // covers the request still in flight.
        assertTrue(run.screen.waitUntil { !zones.isLoadingMore("Home") && !zones.hasMore("Home") })
        assertEquals(10, zones.modules("Home").size)
    }
}
