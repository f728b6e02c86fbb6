/*
 * Exercises the home screen through its UI: it follows the splash into HomeActivity, switches zone
 * tabs, taps banner slides and entry buttons, and reads the intents recorded by the application's
 * Robolectric shadow. Banner slides show no text, so they are found in the Compose semantics tree
 * by their content description.
 */
package app

import android.content.Intent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.store.ConfigStore
import app.store.PrefsKeys
import backend.BackendServer
import com.britevo.comics.activity.HomeActivity
import harness.AppTest
import harness.Screen
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.mp.KoinPlatform
import org.robolectric.Shadows.shadowOf

/** The home's jobs on screen. */
class HomeUiTest : AppTest() {
    /**
     * Clears the featured comic that the splash caches, as HomeTest does, so later tests find
     * none.
     */
    @After
    fun forgetFeaturedComic() = PrefsKeys.fastKv().putAny("comic_data", null)

    /**
     * Collects every node of every semantics owner depth-first, then returns the first one whose
     * description contains the text and that has a click action; it returns null while no such
     * node exists.
     */
    private fun describedNode(screen: Screen, description: String): SemanticsNode? {
        val nodes = ArrayList<SemanticsNode>()
        fun walk(node: SemanticsNode) {
            nodes += node
            node.children.forEach(::walk)
        }
        screen.view!!.semanticsOwners.forEach { walk(it.rootSemanticsNode) }
        // Both checks are needed, because a matching description can sit on a node that has no
        // click handler.
        return nodes.firstOrNull { node -> node.config.getOrNull(SemanticsProperties.ContentDescription)?.contains(description) == true && SemanticsActions.OnClick in node.config }
    }

    private fun tapDescription(screen: Screen, description: String) {
        assertTrue(screen.waitUntil { describedNode(screen, description) != null })
        // Invokes the click action directly instead of sending a touch, then settles so the screen
        // recomposes.
        describedNode(screen, description)!!.config[SemanticsActions.OnClick].action!!.invoke()
        screen.settle()
    }

    @Test
    fun splashOpensHomeWhoseZoneTabsAndBannerWork() {
        run.launch()
        val splash = run.activity
        // follow() runs on each poll so the run moves on to the activity the splash started; the
        // loop ends once the home shows a module title.
        assertTrue(run.screen.waitUntil { run.follow(); run.activity is HomeActivity && run.screen.texts().contains("Blades And Blasters") })
        assertTrue(splash.isFinishing)
        val screen = run.screen
        screen.tap("z3")
        screen.settle(1500)
        assertTrue(screen.texts().contains("Spooky Reads"))
        screen.tap("Home")
        screen.settle(1500)
        tapDescription(screen, "Moonlit Blade")
        // nextStartedActivity takes the oldest recorded intent, so each check reads the intent
        // from the tap just before it.
        val detail = shadowOf(run.app).nextStartedActivity
        assertEquals("com.britevo.comics.activity.DetailActivity", detail.component!!.className)
        assertEquals("c1", detail.getStringExtra("mangaId"))
        // The banner turns to the event slide, whose web address opens in the browser.
        tapDescription(screen, "Event")
        val page = shadowOf(run.app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW to "https://example.org/event", page.action to page.dataString)
        screen.tap("Rewards")
        assertEquals("com.britevo.comics.activity.TaskActivity", shadowOf(run.app).nextStartedActivity.component!!.className)
        screen.tap("Genres")
        assertTrue(screen.waitUntil { screen.texts().contains("Fantasy") })
    }

    @Test
    fun failedZoneLoadShowsRetryThatReloads() {
        run.server.stop()
        val screen = run.launch(HomeActivity::class.java)
        assertTrue(screen.waitUntil { screen.texts().contains("Try again") })
        val again = BackendServer.start()
        // Setting the base URL in ConfigStore is what lets the retry reach the newly started
        // server.
        KoinPlatform.getKoin().get<ConfigStore>().baseUrlItem.value = again.url
        screen.tap("Try again")
        assertTrue(screen.waitUntil { screen.texts().contains("Editor's Picks") })
        again.stop()
    }
}
