/*
 * Exercises the rewards page. Before each test the reading, ad, unlock and recharge counters are
 * reset, and some are then set to finish a task. Tests tap check-in, Claim and Go to, and compare
 * the account's coins on the backend with toasts and texts. Repeat claims and check-ins go
 * straight through TaskViewModel to show that the server refuses them.
 */
package app

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import app.checkin.TaskViewModel
import app.store.CounterKeys
import com.britevo.comics.activity.TaskActivity
import com.google.firebase.auth.FirebaseAuth
import harness.AppTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.shadows.ShadowToast

class TaskTest : AppTest() {
    private val account get() = run.server.accounts.of(FirebaseAuth.getInstance().currentUser!!.uid)

    @Before
    fun clearCounters() {
        listOf(CounterKeys.readTimeCounterItem, CounterKeys.watchAdsCounterItem, CounterKeys.unlockChapterCounterItem, CounterKeys.rechargeTimesCounterItem)
            // A read stamps the counter's day, as the app's first read of the day does.
            .forEach { it.value = null; it.value }
    }

    private fun openTasks(until: String) = run.launch(TaskActivity::class.java).also { screen ->
        assertTrue(screen.waitUntil(30_000) { until in screen.texts() })
    }

    /**
     * Creating the provider on the activity returns the TaskViewModel scoped to it, the same one
     * the page uses.
     */
    private fun viewModel() = ViewModelProvider.create(run.activity as AppCompatActivity)[TaskViewModel::class]

    @Test
    fun checkInAddsTheDaysRewardOnce() {
        val screen = openTasks("Go to")
        // Checking in on day 1 pays 30 coins and shows a dialog.
        screen.tap("DAY 1")
        assertTrue(screen.waitUntil(30_000) { "Congratulations!" in screen.texts() })
        assertEquals(30, account.coins)
        assertTrue("30" in screen.texts())
        screen.tap("Confirm")
        // Today's card is done and tomorrow's is not open; the server refuses a second check-in too.
        screen.tap("DAY 2")
        // Tapping DAY 2 does nothing; the direct call reaches the server, which refuses it with a
        // toast and leaves the 30 coins.
        viewModel().checkIn()
        assertTrue(screen.waitUntil(30_000) { ShadowToast.getTextOfLatestToast() == "You have already checked in today" })
        assertEquals(30, account.coins)
        assertFalse("Congratulations!" in screen.texts())
    }

    @Test
    fun finishedTaskRewardIsClaimedOnce() {
        // One unlocked chapter finishes the unlock task, so its Claim shows, and claiming pays 20.
        CounterKeys.unlockChapterCounterItem.value = 1
        val screen = openTasks("Claim")
        screen.tap("Claim")
        assertTrue(screen.waitUntil(30_000) { "Claim" !in screen.texts() })
        assertEquals(20, account.coins)
        val vm = viewModel()
        // Claiming the same task again through the view model is refused, and the balance stays at
        // 20.
        vm.claim(vm.readTasks.value.first { it.counter == "unlockChapterCounter" }, "read")
        assertTrue(screen.waitUntil(30_000) { ShadowToast.getTextOfLatestToast() == "This reward has already been claimed" })
        assertEquals(20, account.coins)
    }

    @Test
    fun claimButtonFollowsItsTaskWhenTheListReorders() {
        CounterKeys.unlockChapterCounterItem.value = 1
        val screen = openTasks("Claim")
        val vm = viewModel()
        // Reversing the list must move Claim with its task: the row reads title, progress and
        // Claim in that order, and only one Claim exists.
        vm.readTasks.value = vm.readTasks.value.reversed()
        screen.settle()
        val texts = screen.texts()
        assertEquals(listOf("Unlock a chapter", "1/1", "Claim"), texts.subList(texts.indexOf("Unlock a chapter"), texts.indexOf("Unlock a chapter") + 3))
        assertEquals(1, texts.count { it == "Claim" })
    }

    @Test
    fun countersOfAnEarlierDayCountNothing() {
        CounterKeys.unlockChapterCounterItem.value = 1
        // Stamping the counter's day 24 hours back makes its value of 1 count as 0, so the task
        // reads 0/1 and has no Claim.
        CounterKeys.fastKv().putLong("last_get_time_unlockChapterCounter", System.currentTimeMillis() - 86_400_000L)
        val screen = openTasks("0/1")
        assertFalse("Claim" in screen.texts())
    }

    @Test
    fun rewardAdCountsForTheTaskAndAddsItsReward() {
        // The reading and unlock tasks are finished, so the first "Go to" is the reward-video task's.
        CounterKeys.readTimeCounterItem.value = 10 * 60_000L
        CounterKeys.unlockChapterCounterItem.value = 1
        val screen = openTasks("0/3")
        screen.tap("Go to")
        // One watched ad moves the task to 1/3 and pays 10 coins.
        assertTrue(screen.waitUntil(30_000) { "1/3" in screen.texts() })
        assertEquals(10, account.coins)
        assertEquals(1, account.tasks.adsWatched)
    }
}
