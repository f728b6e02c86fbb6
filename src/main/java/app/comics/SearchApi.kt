/*
 * Declares two blocking POST calls, a keyword search answering hits and a parameterless hot list,
 * each wrapped in the backend's BaseResp.
 */
package app.comics

import com.britevo.comics.model.dto.BaseResp
import com.britevo.comics.model.dto.HotSearchRespModel
import com.britevo.comics.model.dto.SearchHitModel
import com.britevo.comics.model.dto.SearchReqModel
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

/** The search endpoints of the app's backend. */
interface SearchApi {
    @POST("search/comics")
    fun search(@Body req: SearchReqModel): Call<BaseResp<List<SearchHitModel>>>

    @POST("search/hot")
    fun hot(): Call<BaseResp<HotSearchRespModel>>
}
