/*
 * Delivers the global config. A loaded config goes straight to the caller. Otherwise the callback
 * waits in the repository, and each such call launches its own request, whose response goes to the
 * loader.
 */
package net

import app.network.executeOrNull
import app.remote.ConfigApi
import app.remote.GlobalConfigLoader
import app.remote.GlobalConfigLogger
import app.remote.GlobalConfigRepository
import com.britevo.comics.model.dto.BaseResp
import com.britevo.comics.model.dto.GlobalConfigReqModel
import com.britevo.comics.model.dto.GlobalConfigRespModel
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import org.koin.mp.KoinPlatform

/** The app's requests that several parts wait on. */
@Suppress("UNCHECKED_CAST")
object HttpClient {
    private val scope = MainScope()

    /**
     * Hands the global config to [callback]: at once when it is loaded, otherwise it waits with
     * the other callbacks for the first request that brings one, which this call starts.
     */
    fun requestGetConfig(callback: (GlobalConfigRespModel) -> Any?) {
        // When a config is already loaded, the callback runs at once on the caller's thread, and
        // nothing is queued or requested.
        GlobalConfigRepository.config.value?.let { callback(it); return }
        GlobalConfigRepository.callbacks.add(callback)
        scope.launch {
            // Koin must already be started, because the API is looked up when the request runs.
            val api = KoinPlatform.getKoin().get<ConfigApi>()
            // A null result emits nothing, so the loader is not called for that request.
            flow { api.globalConfig(GlobalConfigReqModel()).executeOrNull()?.let { emit(it) } }
                .onStart(GlobalConfigLogger(2, null) as suspend FlowCollector<BaseResp<GlobalConfigRespModel>>.() -> Unit)
                .collect(GlobalConfigLoader(2, null) as suspend (BaseResp<GlobalConfigRespModel>) -> Unit)
        }
    }
}
