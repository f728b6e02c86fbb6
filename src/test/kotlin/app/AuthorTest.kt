/*
 * Tests the author page. It must list only that author's comics from the server, open a comic's
 * detail when tapped, be reachable from a detail page's author row, and finish with a toast when
 * started without an author id.
 */
package app

import com.britevo.comics.activity.AuthorActivity
import com.britevo.comics.activity.DetailActivity
import harness.AppTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

class AuthorTest : AppTest() {
    @Test
    fun authorPageListsOnlyThatAuthorsComics() {
        val screen = run.launch(AuthorActivity::class.java) {
            putExtra("authorId", "a1")
            putExtra("authorName", "Aya Kurosawa")
        }
        assertTrue(screen.waitUntil { "Star Courier" in screen.texts() })
        val texts = screen.texts()
        assertTrue("Moonlit Blade" in texts)
        // Comics by other authors in the server's data must not appear.
        assertFalse("Campus Crush" in texts || "Haunted Bakery" in texts)

        screen.tap("Moonlit Blade")
        // The tap starts the detail activity without the test following it, so the intent is taken
        // from the started-activity queue.
        val detail = shadowOf(run.app).nextStartedActivity
        assertEquals("com.britevo.comics.activity.DetailActivity", detail.component!!.className)
        assertEquals("c1", detail.getStringExtra("mangaId"))
    }

    @Test
    fun authorRowOfTheDetailOpensTheAuthorsPage() {
        val detail = run.launch(DetailActivity::class.java) { putExtra("mangaId", "c2") }
        assertTrue(detail.waitUntil { "Lee Min" in detail.texts() })
        detail.tap("Lee Min")
        // follow() switches run to the activity the tap started, unlike the queue read above.
        val screen = run.follow()
        assertTrue(run.activity is AuthorActivity)
        assertTrue(screen.waitUntil { "Campus Crush" in screen.texts() })
        assertFalse("Moonlit Blade" in screen.texts())
    }

    @Test
    fun missingAuthorIdEndsThePage() {
        run.launch(AuthorActivity::class.java)
        assertTrue(run.activity.isFinishing)
        assertEquals("Missing param: authorId", ShadowToast.getTextOfLatestToast())
    }
}
