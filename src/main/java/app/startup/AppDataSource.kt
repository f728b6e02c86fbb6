/*
 * Keeps each ZoneViewModel under its Application in a WeakHashMap, locked because WeakHashMap is
 * unsynchronized; getOrPut gives one Lazy per app, and the Lazy builds the view model on first
 * value.
 */
package app.startup

import android.app.Application
import app.comics.ZoneViewModel
import utils.ActivityTracker
import java.util.WeakHashMap

/** The view models that live as long as the app. */
object AppDataSource {
    private val zoneViewModels = WeakHashMap<Application, Lazy<ZoneViewModel>>()

    /** The Discover zones: the splash starts loading them, and the home shows them; one for each run of the app. */
    val zoneViewModel: Lazy<ZoneViewModel>
        get() = synchronized(zoneViewModels) { zoneViewModels.getOrPut(ActivityTracker.getApp()) { lazy { ZoneViewModel() } } }

    val attributionViewModel = AttributionViewModel()
}
