/*
 * Holds the user's profile as Compose state and reloads it from the user API on IO. refresh starts
 * the profile and status requests as separate coroutines; both answer the whole profile model, so
 * whichever finishes last sets profile. uid is read from Firebase Auth on each access, falling
 * back to UNKNOWN_UID when no one is signed in.
 */
package app.comics

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.britevo.comics.model.dto.BaseResp
import com.britevo.comics.model.dto.UserProfileModel
import com.britevo.comics.model.dto.UserReqModel
import com.britevo.comics.viewmodel.UserState
import com.google.firebase.auth.FirebaseAuth
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.mp.KoinPlatform
import retrofit2.Call
import u0.Logger

/** The signed-in user's account as the server knows it: coin balance and VIP membership. */
class UserViewModel : ViewModel(), UserState {
    /** Null until the server has answered once. */
    val profile = mutableStateOf<UserProfileModel?>(null)

    /**
     * Before the first answer, isVip is false and coinBalance is 0.
     */
    fun isVip(): Boolean = profile.value?.vip == true

    override fun vipStatus(): Boolean = isVip()

    fun coinBalance(): Int = profile.value?.coins ?: 0

    /** Reloads the account, coin balance included. */
    fun refreshProfile() {
        viewModelScope.launch { fetch { profile(UserReqModel(uid)) } }
    }

    /** Reloads the VIP membership. */
    fun refreshStatus() {
        viewModelScope.launch { fetch { status(UserReqModel(uid)) } }
    }

    fun refresh() {
        refreshProfile()
        refreshStatus()
    }

    /** A failed request keeps what was known before. */
    private suspend fun fetch(call: UserApi.() -> Call<BaseResp<UserProfileModel>>) {
        val answer = withContext(Dispatchers.IO) {
            runCatching { KoinPlatform.getKoin().get<UserApi>().call().execute().body() }.onFailure(Logger::log).getOrNull()
        }
        // Only data replaces the profile; an answer without it has its message logged.
        answer?.data?.let { profile.value = it } ?: answer?.message?.let(Logger::log)
    }

    companion object {
        /** The user records are kept under when no one is signed in, as the database's default. */
        const val UNKNOWN_UID = "<unknown>"

        val uid: String get() = FirebaseAuth.getInstance().currentUser?.uid ?: UNKNOWN_UID
    }
}
