/*
 * Posts the install report through the ConfigApi taken from Koin.
 */
package app.startup

import androidx.lifecycle.ViewModel
import app.network.executeOrNull
import app.remote.ConfigApi
import com.britevo.comics.model.dto.InstallSyncReqModel
import com.google.firebase.auth.FirebaseAuth
import org.koin.mp.KoinPlatform

/** Reports how the app was installed to the server. */
class AttributionViewModel : ViewModel() {
    /** Sends whether the install came through a deferred deep link, and the link, for the signed-in user. */
    suspend fun installSync(isDeferred: Boolean, deeplinkUrl: String) {
        // uid is null when nobody is signed in, and the report is still sent with it.
        val uid = FirebaseAuth.getInstance().currentUser?.uid
        // Nothing is returned, so callers cannot tell whether the server took the report.
        KoinPlatform.getKoin().get<ConfigApi>().installSync(InstallSyncReqModel(uid, isDeferred, deeplinkUrl)).executeOrNull()
    }
}
