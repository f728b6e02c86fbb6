package app.comics

import com.britevo.comics.model.dto.BaseResp
import com.britevo.comics.model.dto.ComicReqModel
import com.britevo.comics.model.dto.UserProfileModel
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

/** The reader's endpoints of the app's backend. */
interface ReaderApi {
    /** Buys a chapter with coins; answers the account with its new balance, or refuses when the balance is too low. */
    @POST("chapter/unlock")
    fun unlock(@Body req: ComicReqModel): Call<BaseResp<UserProfileModel>>
}
