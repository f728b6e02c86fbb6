package app.comics

import android.net.Uri
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel

class FeedbackViewModel(private val feedbackApi: FeedbackApi) : ViewModel() {

    // ---------------------- 1. 状态定义（UI状态集中管理） ----------------------
    val content = mutableStateOf("")
    val contactInfo = mutableStateOf("")
    private val attachments = mutableStateOf<List<Uri>>(emptyList())

    // 整合所有UI状态
    val uiState =
        derivedStateOf {
            FeedbackUiState(
                contactInfo = contactInfo.value,
                content = content.value,
                attachmentUris = attachments.value,
            )
        }
}
