package app.invite

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api.RewardApi
import app.toast.Toaster
import com.britevo.comics.model.dto.ActivateInviteReqModel
import com.britevo.comics.model.dto.UserReqModel
import com.google.firebase.auth.FirebaseAuth
import com.wnacgtag.comics.common.model.InvitationData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.mp.KoinPlatform

/** The signed-in user's invitation: my invite code from the server, and activating a friend's code. */
class InvitationViewModel(private val rewardApi: RewardApi = KoinPlatform.getKoin().get()) : ViewModel() {
    /** Null until the server answers. */
    val invitation = mutableStateOf<InvitationData?>(null)

    private fun uid() = FirebaseAuth.getInstance().currentUser?.uid.orEmpty()

    fun loadInvitation() = viewModelScope.launch {
        val data = withContext(Dispatchers.IO) {
            runCatching { rewardApi.invitationInfo(UserReqModel(uid())).execute().body()?.data }.getOrNull()
        }
        if (data != null) invitation.value = data
    }

    /** Sends the friend's code and toasts the server's answer, its reward or its refusal. */
    fun activate(code: String) = viewModelScope.launch {
        val message = withContext(Dispatchers.IO) {
            runCatching {
                val resp = rewardApi.activateInvite(ActivateInviteReqModel(uid(), code.trim())).execute().body()
                resp?.data?.message ?: resp?.message
            }.getOrNull()
        }
        Toaster.show(message)
    }
}
