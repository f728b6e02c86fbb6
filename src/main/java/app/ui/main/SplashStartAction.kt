/*
 * Runs one of three splash activity actions chosen by kind. Kind 0 marks the activity ready and
 * launches SplashLaunchAction with its intent in the zone view model's scope. Kind 1 returns the
 * ready flag, and any other kind leaves the splash.
 */
package app.ui.main

import actions.AlphaLayerBlock
import androidx.lifecycle.viewModelScope
import app.analytics.LambdaUtils
import com.britevo.comics.activity.SplashActivity
import kotlinx.coroutines.launch
import navigation.ClickEvent
import app.dispatch.NavRoutes
import app.startup.AppDataSource
import app.startup.SplashLaunchAction
import utils.ActivityTracker

class SplashStartAction(
    private val activity: SplashActivity,
    private val kind: Int,
) : () -> Any? {
    override fun invoke(): Any? {
        when (this.kind) {
            0 -> {
                this.activity.readyState.value = true
                AppDataSource.zoneViewModel.value.viewModelScope.launch(block = SplashLaunchAction(this.activity.intent, null))
                return Unit
            }
            1 -> return this.activity.readyState.value
            else -> {
                openHomeOrFinish()
                return Unit
            }
        }
    }

    private fun openHomeOrFinish() {
        val activity = activity
        // Does nothing once the activity is finishing or destroyed. If topActivity throws, the
        // result is null and the activity finishes. Navigation to home happens only while the
        // splash is still on top.
        if (activity.isFinishing || activity.isDestroyed) {
            return
        }
        val result =
            runCatching {
                ActivityTracker.topActivity()
            }.getOrNull()
        if (result is SplashActivity) {
            ClickEvent.navigate(NavRoutes.build("/pages/home"), LambdaUtils.wrap(AlphaLayerBlock(activity, 17)))
        } else {
            activity.finish()
        }
    }
}
