/*
 * Loads one zone and records its progress in ZoneViewModel's per-key maps. loadingMap is set first
 * and cleared last, with modules, empty and loaded flags written in between. The home key also
 * publishes the zone list.
 */
package app.comics

import androidx.lifecycle.viewModelScope
import com.wnacgtag.comics.common.model.home.MZone
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class LoadZoneContinuation(
    private val viewModel: ZoneViewModel,
    private val zoneKey: String,
) {
    suspend fun load() {
        viewModel.loadingMap[zoneKey] = true
        val repo = viewModel.repository
        // An empty key is treated as Home.
        if (zoneKey == "Home" || zoneKey == "") {
            val home = withContext(Dispatchers.IO) { repo.loadHome() }
            viewModel.emptyMap[zoneKey] = home == null

            val zones = home?.zone.orEmpty()
            val first = home?.home ?: MZone("Home", "Home")
            // A fallback Home zone is appended after the server zones, so the list is never empty
            // even when home is null.
            viewModel.homeZones.value = zones + listOf(first)
            viewModel.modulesMap[zoneKey] = home?.home?.module

            // Modules load in a separate coroutine, so loaded is marked before they finish.
            viewModel.viewModelScope.launch { viewModel.loadModules(home) }

            viewModel.loadedMap[zoneKey] = true
            viewModel.loadingMap[zoneKey] = false
            return
        }

        val zone = withContext(Dispatchers.IO) { repo.loadZone(zoneKey) }
        viewModel.modulesMap[zoneKey] = zone?.module
        viewModel.emptyMap[zoneKey] = zone == null
        viewModel.loadedMap[zoneKey] = true
        viewModel.loadingMap[zoneKey] = false
    }
}
