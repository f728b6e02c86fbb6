/*
 * Drives the feedback screen: each test types into labelled fields and taps, then checks the
 * backend's stored feedback, the visible texts, the latest toast and whether the activity
 * finishes.
 */
package app

import com.britevo.comics.activity.FeedbackActivity
import harness.AppTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowToast

class FeedbackTest : AppTest() {
    @Test
    fun feedbackReachesServer() {
        val screen = run.launch(FeedbackActivity::class.java)
        screen.type("The reader skips pages", "Your feedback")
        screen.type("me@example.com", "Your contact")
        screen.tap("Submit")
        // The activity finishing is the sign that the send succeeded, so the server's list is read
        // only after it.
        assertTrue(screen.waitUntil { run.activity.isFinishing })
        // single() also fails if the feedback was sent twice.
        val feedback = run.server.feedbacks.single()
        assertEquals("The reader skips pages", feedback.content)
        assertEquals("me@example.com", feedback.contactInfo)
    }

    @Test
    fun textStopsAtItsMaximum() {
        val screen = run.launch(FeedbackActivity::class.java)
        // One character over the limit: 501 are typed, 500 are kept, and a toast names the limit.
        screen.type("a".repeat(501), "Your feedback")
        assertTrue("a".repeat(500) in screen.texts())
        assertEquals("Maximum 500 characters", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun failedSendKeepsThePage() {
        // With the server down the send fails, so the end is marked by a toast rather than by
        // finishing, and the typed text must stay.
        run.server.stop()
        val screen = run.launch(FeedbackActivity::class.java)
        screen.type("The reader skips pages", "Your feedback")
        screen.tap("Submit")
        assertTrue(screen.waitUntil { ShadowToast.getTextOfLatestToast() != null })
        assertFalse(run.activity.isFinishing)
        assertTrue("The reader skips pages" in screen.texts())
    }
}
