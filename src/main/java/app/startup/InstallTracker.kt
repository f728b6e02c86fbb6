/*
 * When invoked, logs an install attribution event named with from and a register event on the
 * first launch only, both carrying values as pairs, then clears the first-launch flag. Every call
 * also starts installSync on the attribution view model's scope.
 */
package app.startup

import analytics.EventTracker
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.store.PrefsKeys

/**
 * 归因数据跟踪 - 记录安装事件
 */
class InstallTracker(
    val from: String,
    val deeplinkUrl: String,
    val values: Map<String, Any?>,
    val isDeferred: Boolean
) : () -> Unit {
    override fun invoke() {

        if (PrefsKeys.isFirstLaunchItem.value == true) {
            EventTracker.Companion.instance.trackEvent("af_attribute_install_$from", *values.toList().toTypedArray())
            EventTracker.Companion.instance.trackEvent("register", *values.toList().toTypedArray()) // 注册埋点
            PrefsKeys.isFirstLaunchItem.value = false
        }

        val currentViewModel = AppDataSource.attributionViewModel
        currentViewModel.viewModelScope.launch {
            currentViewModel.installSync(isDeferred, deeplinkUrl)
        }
    }
}
