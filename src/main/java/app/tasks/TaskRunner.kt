/*
 * Maps an integer task id to one action or value, which runs each time the object is invoked as a
 * function. Some ids navigate to a page or finish splash activities and then return Unit. Others
 * read identifiers from analytics, Firebase, Google Play services or the platform, or build lists
 * of startup initializers. Lookups wrapped in runCatching return null instead of throwing, and any
 * id without its own branch returns Unit.
 */
package app.tasks

import android.media.MediaDrm
import android.os.Build

import app.analytics.DeviceIds
import app.analytics.EventTracker
import utils.ActivityTracker
import u0.Logger
import app.dispatch.AppRouter
import kotlinx.coroutines.flow.MutableSharedFlow
import app.startup.AppInitializer
import app.startup.MaxInitializer
import app.startup.OptimoveInitializer
import app.startup.OrderedInitializer

import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.android.gms.common.GoogleApiAvailability
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.auth.FirebaseAuth
import com.britevo.comics.activity.SplashActivity

import java.util.UUID

/**
 * taskId is fixed at construction, so each instance always runs the same branch.
 */
class TaskRunner(val taskId: Int) : () -> Any? {

    override fun invoke(): Any? {
        return when (taskId) {
            0 -> {
                AppRouter.navigateTo("/pages/premium", null)
                Unit
            }
            1 -> {
                AppRouter.navigateTo("/pages/wallet", null)
                Unit
            }
            // Each call for id 2 creates a new, separate flow.
            2 -> MutableSharedFlow<Any?>()
            3 -> Unit
            4 -> Unit
            5 -> Unit
            6 -> emptyList<Any?>()
            7 -> Unit
            // Appends an underscore to the string form of the flavor key, so a value x gives x_.
            8 -> "${EventTracker.buildFlavorKey.value}_"
            // Null when no user is signed in.
            9 -> FirebaseAuth.getInstance().currentUser?.uid
            10 -> runCatching {
                ActivityTracker.loadString()
            }.getOrNull()
            11 -> ActivityTracker.loadNumber().toString()
            12 -> ActivityTracker.readString()
            13 -> DeviceIds.advertisingId()
            14 -> DeviceIds.fallbackId.value
            15 -> GoogleApiAvailability.getInstance()
                .isGooglePlayServicesAvailable(ActivityTracker.appContext()).toString()
            16 -> System.currentTimeMillis().toString()
            17 -> FirebaseAnalytics.getInstance(ActivityTracker.appContext())
            // A blank or all-zero advertising id falls back to the other id
            18 -> DeviceIds.advertisingId()?.takeIf { it.isNotBlank() }
                ?.takeIf { it != "00000000-0000-0000-0000-000000000000" }
                ?: DeviceIds.fallbackId.value?.takeIf { it.isNotBlank() }
            // Any exception from the advertising id lookup becomes null.
            19 -> runCatching {
                AdvertisingIdClient.getAdvertisingIdInfo(ActivityTracker.appContext()).id
            }.getOrNull()
            20 -> runCatching {
                // The MediaDrm constructor throws for an unsupported scheme, and runCatching turns
                // that into null.
                val uuid = UUID(-1301668207276963122L, -6645017420763422227L)
                val mediaDrm = MediaDrm(uuid)
                try {
                    try {
                        // The device unique id bytes are returned as hex. If reading them fails,
                        // the message is logged and the result is null.
                        val id = mediaDrm.getPropertyByteArray(MediaDrm.PROPERTY_DEVICE_UNIQUE_ID)
                        id.toHexString()
                    } catch (e: Exception) {
                        Logger.log(e.message)
                        null
                    }
                } finally {
                    if (Build.VERSION.SDK_INT >= 28) {
                        mediaDrm.release()
                    } else {
                        mediaDrm.release()
                    }
                }
            }.getOrNull()
            21 -> true
            22 -> Unit
            // The list keeps the order written here, with the ordered initializers interleaved
            // with the other two.
            23 -> listOf<AppInitializer>().plus(
                arrayOf<AppInitializer>(
                    OrderedInitializer(6),
                    OrderedInitializer(4),
                    MaxInitializer(),
                    OrderedInitializer(2),
                    OrderedInitializer(3),
                    OrderedInitializer(5),
                    OptimoveInitializer()
                )
            )
            // Builds a separate two-element initializer list.
            24 -> listOf<AppInitializer>().plus(
                arrayOf<AppInitializer>(
                    OrderedInitializer(0),
                    OrderedInitializer(1)
                )
            )
            25 -> {
                AppRouter.navigateTo("/pages/about", null)
                Unit
            }
            26 -> {
                // Only activities whose class is exactly SplashActivity are finished, since
                // subclasses fail the equality check. Passing zero for both animations suppresses
                // the exit transition.
                ActivityTracker.activities().forEach { activity ->
                    if (activity.javaClass == SplashActivity::class.java) {
                        activity.finish()
                        activity.overridePendingTransition(0, 0)
                    }
                }
                Unit
            }
            27 -> {
                AppRouter.navigateTo("/pages/recharge", null)
                Unit
            }
            28 -> Unit
            else -> Unit
        }
    }
}
