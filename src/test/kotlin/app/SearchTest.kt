/*
 * Covers the search page. openSearch waits for the hot comics and the hint title. Tests type
 * keywords and submit, then read results, history and query from the activity's view model and
 * check the detail intent. Icons without text are found in the unmerged Compose semantics tree by
 * exact content description.
 */
package app

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.britevo.comics.activity.SearchActivity
import harness.AppTest
import harness.Screen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class SearchTest : AppTest() {
    private fun Screen.nodes(): List<SemanticsNode> {
        val out = ArrayList<SemanticsNode>()
        fun walk(node: SemanticsNode) { out += node; node.children.forEach(::walk) }
        // The unmerged root keeps each icon as its own node instead of folding it into its parent.
        view!!.semanticsOwners.forEach { walk(it.unmergedRootSemanticsNode) }
        return out
    }

    /** Taps the [index]th clickable icon described as [description]. */
    private fun Screen.tapIcon(description: String, index: Int = 0) {
        // The description must equal the one-element list exactly; index picks among equal matches
        // in tree order, and an index past the last match throws.
        nodes().filter { SemanticsActions.OnClick in it.config && it.config.getOrNull(SemanticsProperties.ContentDescription) == listOf(description) }[index]
            .config[SemanticsActions.OnClick].action!!.invoke()
        settle()
    }

    private fun Screen.search(keyword: String) {
        type(keyword)
        submit()
    }

    private fun openSearch(): Pair<Screen, SearchActivity> {
        val screen = run.launch(SearchActivity::class.java)
        val activity = run.activity as SearchActivity
        // Waiting for the hint title as well matters because blankQuerySearchesTheHintWord expects
        // "Moonlit Blade" to be used as the query.
        assertTrue(screen.waitUntil { activity.viewModel.hotComics.value.isNotEmpty() && "Moonlit Blade" in screen.texts() })
        return screen to activity
    }

    @Test
    fun keywordFindsMatchingComicsAndLandsInHistory() {
        val (screen, activity) = openSearch()
        screen.search("moon")
        assertTrue(screen.waitUntil { "Search results" in screen.texts() })
        // Only the title that a word of starts with the keyword is found, with the match marked.
        assertEquals(listOf("<mark>Moon</mark>lit Blade"), activity.viewModel.results.value!!.map { it.name })
        assertFalse("Campus Crush" in screen.texts())
        // The newest keyword comes first in the history.
        assertEquals("moon", activity.viewModel.histories.first())

        screen.tap("Moonlit Blade")
        val detail = shadowOf(run.app).nextStartedActivity
        assertEquals("com.britevo.comics.activity.DetailActivity", detail.component!!.className)
        assertEquals("c1", detail.getStringExtra("mangaId"))

        // Clearing the query goes back to the history, where the keyword searches again.
        screen.tap("Clear")
        // The hot list heading and the history keyword must both show before the keyword is
        // tapped.
        assertTrue(screen.waitUntil { "🔥Hot Comics" in screen.texts() && "moon" in screen.texts() })
        screen.tap("moon")
        assertTrue(screen.waitUntil { "Search results" in screen.texts() })
    }

    @Test
    fun searchThatFindsNothingShowsTheEmptyState() {
        val (screen, _) = openSearch()
        // "lit" is inside a title but starts none of its words.
        screen.search("lit")
        assertTrue(screen.waitUntil { "No comics found" in screen.texts() })
    }

    @Test
    fun historyEntriesAreRemovedOneByOneOrAllAtOnce() {
        val (screen, activity) = openSearch()
        for (word in listOf("star", "bakery", "campus")) {
            screen.search(word)
            // Each search is cleared before the next one, so the history page is on screen again.
            screen.tap("Clear")
        }
        // The history is newest first, so the last search, "campus", leads.
        assertEquals(listOf("campus", "bakery", "star"), activity.viewModel.histories.take(3))
        // The cross of the newest tag removes that keyword only.
        screen.tapIcon("", 0)
        assertEquals(listOf("bakery", "star"), activity.viewModel.histories.take(2))
        // The icon next to the "Search history" heading removes every entry, and the heading
        // disappears with them.
        screen.tapIcon("Search history")
        assertTrue(activity.viewModel.histories.isEmpty())
        assertTrue(screen.waitUntil { "star" !in screen.texts() && "Search history" !in screen.texts() })
    }

    @Test
    fun blankQuerySearchesTheHintWord() {
        val (screen, activity) = openSearch()
        // Submitting with nothing typed uses the hint title as the query, stores it in the history
        // and finds only c1.
        screen.submit()
        assertTrue(screen.waitUntil { "Search results" in screen.texts() })
        assertEquals("Moonlit Blade", activity.viewModel.query.value)
        assertEquals("Moonlit Blade", activity.viewModel.histories.first())
        assertEquals(listOf("c1"), activity.viewModel.results.value!!.map { it.mangaId })
    }
}
