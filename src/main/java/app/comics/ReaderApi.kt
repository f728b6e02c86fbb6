package app.comics

import com.britevo.comics.model.dto.BaseResp
import com.britevo.comics.model.dto.UnlockReqModel
import com.britevo.comics.model.dto.UserProfileModel
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

/** The reader's endpoints of the app's backend. */
interface ReaderApi {
    /**
     * Unlocks a chapter with coins or a reward ad watched; answers the account with its new balance, or
     * refuses when the balance is too low or the day's reward ads are used up.
     */
    @POST("chapter/unlock")
    fun unlock(@Body req: UnlockReqModel): Call<BaseResp<UserProfileModel>>
}
