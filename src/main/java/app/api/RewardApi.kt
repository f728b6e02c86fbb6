package app.api

import com.britevo.comics.model.dto.ActivateInviteReqModel
import com.britevo.comics.model.dto.ActivateInviteRespModel
import com.britevo.comics.model.dto.BaseResp
import com.britevo.comics.model.dto.UserReqModel
import com.wnacgtag.comics.common.model.InvitationData
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

/** The reward endpoints of the app's backend: invitations. */
interface RewardApi {
    /** The user's invitation: my invite code. */
    @POST("invite/info")
    fun invitationInfo(@Body req: UserReqModel): Call<BaseResp<InvitationData>>

    /** Activates a friend's invite code for the user, once. */
    @POST("invite/activate")
    fun activateInvite(@Body req: ActivateInviteReqModel): Call<BaseResp<ActivateInviteRespModel>>
}
