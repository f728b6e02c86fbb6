// Stand-in for the ad networks the app plays reward ads from (AdMob, Facebook Audience Network,
// IronSource, AppLovin and the custom network): an ad service is not rebuilt. Each network's
// reward ad loads at once and, when shown, plays through to the end and reports the reward.
package ads

import android.app.Activity

open class AdProvider(val name: String) {
    fun loadRewarded(activity: Activity, onLoaded: (Boolean) -> Unit) = onLoaded(true)

    fun showRewarded(activity: Activity, onRewarded: () -> Unit) = onRewarded()
}

object AdmobProvider : AdProvider("admob")

object FbookProvider : AdProvider("fbook")

object CustomProvider : AdProvider("custom")

object IronSourceProvider : AdProvider("ironsrc")

object AppLovinProvider : AdProvider("applovin")
