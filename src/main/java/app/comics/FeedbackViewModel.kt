package app.comics

import android.net.Uri
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.mp.KoinPlatform

class FeedbackViewModel(private val feedbackApi: FeedbackApi) : ViewModel() {

    /** The view model over the app's feedback API. */
    constructor() : this(KoinPlatform.getKoin().get<FeedbackApi>())

    // ---------------------- 1. 状态定义（UI状态集中管理） ----------------------
    val content = mutableStateOf("")
    val contactInfo = mutableStateOf("")
    val attachments = mutableStateOf<List<Uri>>(emptyList())

    // 整合所有UI状态
    val uiState =
        derivedStateOf {
            FeedbackUiState(
                contactInfo = contactInfo.value,
                content = content.value,
                attachmentUris = attachments.value,
            )
        }

    /** True while a feedback is on its way to the server. */
    val sending = mutableStateOf(false)

    /** Sends the feedback; [onResult] gets null once the server has it, else the reason it failed. */
    fun send(onResult: (String?) -> Unit) {
        val state = uiState.value
        sending.value = true
        viewModelScope.launch {
            val body = mapOf(
                "content" to state.content,
                "contactInfo" to state.contactInfo,
                "attachments" to state.attachmentUris.map { it.toString() },
            )
            val error = withContext(Dispatchers.IO) {
                runCatching { feedbackApi.submit(body).execute().body() }
                    .fold({ if (it?.code == 0) null else it?.message ?: "Send failed" }, { it.message ?: "Send failed" })
            }
            sending.value = false
            onResult(error)
        }
    }
}
