/*
 * Covers the coin shop, wallet and premium pages against the test backend. Tests open a page, wait
 * up to 30 s for its packages or plans, and pay with a method that records an order on the
 * account. They then check orders, coins and texts. ShopEndpoints.markPaid marks an order paid on
 * the server. The offer countdown is also run with an end time of now.
 */
package app

import androidx.compose.runtime.mutableStateOf
import app.shop.CountdownTimerLoop
import backend.ShopEndpoints
import com.britevo.comics.activity.PremiumActivity
import com.britevo.comics.activity.RechargeActivity
import com.britevo.comics.activity.WalletActivity
import com.google.firebase.auth.FirebaseAuth
import harness.AppTest
import harness.Screen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import sdklog.SdkLog

class ShopTest : AppTest() {
    @Test
    fun offerCountdownStopsAtZero() = runBlocking {
        val timeLeft = mutableStateOf("")
        val end = System.currentTimeMillis()
        // The end time has already passed, so the loop returns at "00:00"; withTimeout fails the
        // test after 5 s if it keeps running.
        withTimeout(5_000) { CountdownTimerLoop({ end }, timeLeft) }
        assertEquals("00:00", timeLeft.value)
    }

    /**
     * Looked up on every use, so it always reflects the signed-in user's account on the server.
     */
    private val account get() = run.server.accounts.of(FirebaseAuth.getInstance().currentUser!!.uid)

    private fun openRecharge(): Screen = run.launch(RechargeActivity::class.java).also { screen ->
        assertTrue(screen.waitUntil(30_000) { "500 coins" in screen.texts() })
    }

    /**
     * Picking a package shows the payment choices; the helper then waits for the order the server
     * records.
     */
    private fun payWithStripe(screen: Screen, coins: String) {
        screen.tap(coins)
        assertTrue(screen.waitUntil(30_000) { "Pay with Stripe" in screen.texts() })
        screen.tap("Pay with Stripe")
        assertTrue(screen.waitUntil(30_000) { account.orders.isNotEmpty() })
    }

    @Test
    fun coinPurchaseMakesAnOrderThatStaysUnpaidAndLeavesTheBalance() {
        val screen = openRecharge()
        payWithStripe(screen, "500 coins")
        // The job asks after the order 11 times, 6 s apart, then gives up.
        screen.settle(70_000)
        // The failure shows only as an SDK log line, while the order stays unpaid and no coins
        // arrive.
        assertTrue(screen.waitUntil(30_000) { SdkLog.entries().any { "paystr_pay_failed_stripe" in it } })
        val order = account.orders.single()
        assertEquals("coins_500", order.goods!!.id)
        assertFalse(order.paid)
        assertEquals(0, account.coins)
        assertTrue(screen.texts().any { "waiting for its payment" in it })
        assertTrue("Balance: 0 coins" in screen.texts())
    }

    @Test
    fun paidFirstRechargeBringsItsCoinsAndEndsTheOffer() {
        val screen = openRecharge()
        payWithStripe(screen, "350 coins")
        // The order is marked paid right after it is created, so the first query finds it paid.
        ShopEndpoints.markPaid(account, account.orders.single().orderId)
        // The first query after 6 s sees it paid: the balance and the packages are loaded again.
        assertTrue(screen.waitUntil(30_000) { "Balance: 700 coins" in screen.texts() && "First recharge offer" !in screen.texts() })
        assertFalse(screen.texts().any { "waiting for its payment" in it })
        assertTrue(SdkLog.entries().any { "firstRecharge" in it })
    }

    @Test
    fun firstRechargeOfferIsSplitFromTheList() {
        val texts = openRecharge().texts()
        // The offer package appears once, before the list, and not again inside it.
        assertEquals(1, texts.count { it == "350 coins" })
        val offer = texts.indexOf("First recharge offer")
        assertTrue(offer in 0 until texts.indexOf("350 coins"))
        // The other packages follow, cheapest first whatever the server's order.
        assertEquals(listOf("500 coins", "1000 coins", "2000 coins", "5000 coins"), texts.drop(offer).filter { Regex("\\d+ coins") matches it && it != "350 coins" })
    }

    @Test
    fun walletShowsTheRecordsTheServerHolds() {
        // A 500-coin order marked paid, together with chapter 3 of c1 bought for 30 coins, gives a
        // wallet of 500 - 30 = 470 and one record for each.
        val order = ShopEndpoints.Order("ord_test", ShopEndpoints.Goods("coins_500", 500, 0, "4.99"), null, "paypal", System.currentTimeMillis())
        account.orders += order
        ShopEndpoints.markPaid(account, order.orderId)
        account.purchased["c1"] = mutableSetOf(3)
        account.coins -= 30
        val screen = run.launch(WalletActivity::class.java)
        assertTrue(screen.waitUntil(30_000) { "+500 coins" in screen.texts() })
        val texts = screen.texts()
        assertTrue("470" in texts)
        assertTrue("Moonlit Blade · Demon's Bargain" in texts)
        assertTrue("-30 coins" in texts)
    }

    @Test
    fun premiumOffersTheDefaultPlanFirst() {
        val screen = run.launch(PremiumActivity::class.java)
        assertTrue(screen.waitUntil(30_000) { "Best Seller" in screen.texts() })
        screen.tap("Join Premium")
        // The default plan costs $12.99 and orders sub_3month, and the account is not VIP while
        // the order is unpaid.
        assertTrue("$12.99" in screen.texts())
        screen.tap("Pay with Stripe")
        assertTrue(screen.waitUntil(30_000) { account.orders.isNotEmpty() })
        assertEquals("sub_3month", account.orders.single().plan!!.productId)
        assertFalse(account.vip)
    }

    @Test
    fun premiumBannerShowsItsBenefitsAndItsButtonOpensThePickedPlansPayment() {
        val screen = run.launch(PremiumActivity::class.java)
        assertTrue(screen.waitUntil(30_000) { "Best Seller" in screen.texts() })
        // The screen texts are the failure message, so a missing benefit shows what was on screen.
        assertTrue(screen.texts().toString(), screen.texts().containsAll(listOf("Gems pack", "Read in advance", "Ads free", "Stay tuned for more privileges")))
        screen.tap("Subscribe Premium")
        assertTrue("Choose a payment method" in screen.texts())
        assertTrue("$12.99" in screen.texts())
    }
}
