/*
 * Declares the feedback POST endpoint, which takes a free-form map as its body. Also holds a Koin
 * module that builds the service once, and the feedback page's form state.
 */
package app.comics

import android.net.Uri
import app.remote.NetworkConfig
import com.britevo.comics.model.dto.BaseResp
import org.koin.dsl.module
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

/** The feedback endpoint of the app's backend. */
interface FeedbackApi {
    /** Sends a feedback: its content, the contact to answer and the attached pictures. */
    @POST("feedback/submit")
    fun submit(@Body feedback: Map<String, @JvmSuppressWildcards Any>): Call<BaseResp<Any?>>

    companion object {
        // single makes Koin create the Retrofit service once and reuse it for every request.
        val module = module { single { NetworkConfig.createRetrofit(this).create(FeedbackApi::class.java) } }
    }
}

/** What the feedback page holds: the contact, the text and the attached pictures. */
data class FeedbackUiState(
    val contactInfo: String,
    val content: String,
    val attachmentUris: List<Uri>,
)
