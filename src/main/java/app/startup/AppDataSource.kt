package app.startup

import android.app.Application
import app.comics.ZoneViewModel
import utils.ActivityTracker
import java.util.WeakHashMap

/** The app-wide data that outlives its pages, one set for each run of the app. */
object AppDataSource {
    private val zoneViewModels = WeakHashMap<Application, Lazy<ZoneViewModel>>()

    /** The Discover zones: the splash starts loading them, and the home shows them. */
    val zoneViewModel: Lazy<ZoneViewModel>
        get() = synchronized(zoneViewModels) { zoneViewModels.getOrPut(ActivityTracker.getApp()) { lazy { ZoneViewModel() } } }
}
