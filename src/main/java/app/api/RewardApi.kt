/*
 * Declares the reward endpoints as a Retrofit interface and registers its implementation in Koin.
 * The invitation calls return Call objects, which the caller must execute or enqueue. The task and
 * ad calls are suspend functions that return the parsed response directly. Every request is a POST
 * whose body is the given request model.
 */
package app.api

import app.remote.NetworkConfig
import com.britevo.comics.model.dto.ActivateInviteReqModel
import com.britevo.comics.model.dto.ActivateInviteRespModel
import com.britevo.comics.model.dto.AdvtStatusModel
import com.britevo.comics.model.dto.BaseResp
import com.britevo.comics.model.dto.TaskReqModel
import com.britevo.comics.model.dto.TaskStateModel
import com.britevo.comics.model.dto.UserReqModel
import com.wnacgtag.comics.common.model.InvitationData
import org.koin.dsl.module
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

/** The reward endpoints of the app's backend: invitations, tasks, the daily check-in and reward ads. */
interface RewardApi {
    /** The user's invitation: my invite code. */
    @POST("invite/info")
    fun invitationInfo(@Body req: UserReqModel): Call<BaseResp<InvitationData>>

    /** Activates a friend's invite code for the user, once. */
    @POST("invite/activate")
    fun activateInvite(@Body req: ActivateInviteReqModel): Call<BaseResp<ActivateInviteRespModel>>

    /**
     * The user's tasks and their state.
     */
    @POST("task/list")
    suspend fun tasks(@Body request: TaskReqModel): BaseResp<TaskStateModel>

    /**
     * Posts the day's check-in; the answer carries the tasks' state after it.
     */
    @POST("task/checkIn")
    suspend fun checkIn(@Body request: TaskReqModel): BaseResp<TaskStateModel>

    /**
     * Claims a task's reward and answers with the updated task state.
     */
    @POST("task/claim")
    suspend fun claim(@Body request: TaskReqModel): BaseResp<TaskStateModel>

    /** Today's reward-ad quota: how many the user may watch and has watched. */
    @POST("advt/status")
    suspend fun adStatus(@Body request: TaskReqModel): BaseResp<AdvtStatusModel>

    /** Reports a reward ad watched to the end; the server adds its reward while the quota lasts. */
    @POST("advt/reward")
    suspend fun adReward(@Body request: TaskReqModel): BaseResp<AdvtStatusModel>

    companion object {
        // A single instance, built once from the Retrofit that NetworkConfig creates with the Koin
        // scope.
        val module = module { single { NetworkConfig.createRetrofit(this).create(RewardApi::class.java) } }
    }
}
