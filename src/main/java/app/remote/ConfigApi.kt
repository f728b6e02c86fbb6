/*
 * Retrofit implements these methods: each one POSTs its model as the request body to a path
 * relative to the base URL and returns an unstarted Call, which the caller executes or enqueues.
 */
package app.remote

import com.britevo.comics.model.dto.BaseResp
import com.britevo.comics.model.dto.GlobalConfigReqModel
import com.britevo.comics.model.dto.GlobalConfigRespModel
import com.britevo.comics.model.dto.InstallSyncReqModel
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

/** The app-start endpoints of the app's backend: the global config and the install report. */
interface ConfigApi {
    @POST("config/global")
    fun globalConfig(@Body body: GlobalConfigReqModel): Call<BaseResp<GlobalConfigRespModel>>

    @POST("user/install")
    fun installSync(@Body body: InstallSyncReqModel): Call<BaseResp<Int>>
}
