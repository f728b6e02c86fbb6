/*
 * Two POSTs that both answer the whole profile model in a BaseResp; UserViewModel stores either
 * answer as the profile.
 */
package app.comics

import com.britevo.comics.model.dto.BaseResp
import com.britevo.comics.model.dto.UserProfileModel
import com.britevo.comics.model.dto.UserReqModel
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

/** The user endpoints of the app's backend. */
interface UserApi {
    @POST("user/profile")
    fun profile(@Body req: UserReqModel): Call<BaseResp<UserProfileModel>>

    @POST("user/status")
    fun status(@Body req: UserReqModel): Call<BaseResp<UserProfileModel>>
}
