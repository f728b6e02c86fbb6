package app.api

import com.britevo.comics.model.dto.ActivateInviteReqModel
import com.britevo.comics.model.dto.ActivateInviteRespModel
import com.britevo.comics.model.dto.BaseResp
import com.wnacgtag.comics.common.model.InvitationData
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

/** The reward endpoints of the app's backend: invitations. */
interface RewardApi {
    /** The user's invitation record; the body holds the user's "uid". */
    @POST("invite/info")
    fun invitationInfo(@Body user: Map<String, String>): Call<BaseResp<InvitationData>>

    /** Activates a friend's invite code for the user, once. */
    @POST("invite/activate")
    fun activateInvite(@Body req: ActivateInviteReqModel): Call<BaseResp<ActivateInviteRespModel>>
}
