/*
 * Gives each Robolectric test a fresh AppRun, built before the test and closed after it, so no app
 * state carries over.
 */
package harness

import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A test of the app as it runs, with the backend stand-in; [run] is new for each test. */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    lateinit var run: AppRun

    @Before
    fun startApp() {
        run = AppRun()
    }

    @After
    fun closeApp() = run.close()
}
