/*
 * Returns a value chosen by caseIndex from a fixed table. The table holds constants, a map of ad
 * provider objects keyed by short names, a logger and signed-in-user lookup, a counter increment,
 * navigation requests, and process exit. The chosen branch is re-evaluated on every call, so the
 * side-effecting cases act each time the supplier is invoked. Any index outside 0..28 yields
 * false.
 */
package app.ui.screen

import ads.AdmobProvider
import ads.AppLovinProvider
import ads.CustomProvider
import ads.FbookProvider
import ads.IronSourceProvider
import com.facebook.appevents.InternalAppEventsLogger
import com.google.firebase.auth.FirebaseAuth
import com.wnacgtag.comics.common.model.NavigationItem
import app.store.CounterKeys
import locals.ListPaddingHelper
import navigation.navigateTo
import app.dispatch.AppRouter
import utils.ActivityTracker
import kotlin.system.exitProcess

/**
 * Several small no-argument lambdas in one class; [caseIndex] selects the body.
 */
class MiscSupplier(val caseIndex: Int) : () -> Any? {
    override operator fun invoke(): Any? =
        when (caseIndex) {
            0 -> true
            1 -> "comicsSquareStyle_row"
            2 -> 0
            3 -> Unit
            4 -> {
                // Touches the composition local so its holder is initialized; the default value is null.
                ListPaddingHelper.local
                null
            }
            5 -> Unit
            6 -> mapOf(
                "admob" to AdmobProvider,
                "fbook" to FbookProvider,
                "custom" to CustomProvider,
                "ironsrc" to IronSourceProvider,
                "applovin" to AppLovinProvider
            )
            7 -> Unit
            // Cases 8, 10 and 11 terminate the process with status 0, so the call never returns.
            8 -> exitProcess(0)
            9 -> Unit
            10 -> exitProcess(0)
            11 -> exitProcess(0)
            12 -> InternalAppEventsLogger(ActivityTracker.getApp())
            // currentUser is null when nobody is signed in.
            13 -> FirebaseAuth.getInstance().currentUser
            // Any Throwable from the app-name lookup is caught and turns into null.
            14 -> try {
                ActivityTracker.getAppName()
            } catch (e: Throwable) {
                null
            }
            15 -> Unit
            16 -> Unit
            17 -> {
                val counter = CounterKeys.watchAdsCounterItem
                // A null counter value counts as 0, so the first call stores 1 and the next stores
                // 2.
                counter.value = (counter.value as Int? ?: 0) + 1
                Unit
            }
            18 -> "0"
            19 -> "1"
            20 -> {
                // Cases 20 and 22 open the same home route and differ only in the "page" extra:
                // "premium" here and the Discover route in case 22.
                val request = AppRouter.build("/pages/home")
                request.extras.putString("page", "premium")
                request.navigate(null)
                Unit
            }
            21 -> {
                // Search is opened directly, with no extras attached.
                AppRouter.navigateTo("/pages/search", null)
                Unit
            }
            22 -> {
                val request = AppRouter.build("/pages/home")
                request.extras.putString("page", NavigationItem.Discover.route)
                request.navigate(null)
                Unit
            }
            23 -> emptyList<Any>()
            24 -> Unit
            25 -> Unit
            26 -> Unit
            27 -> Unit
            28 -> Unit
            else -> false
        }
}
