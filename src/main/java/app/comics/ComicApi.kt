package app.comics

import com.britevo.comics.model.dto.BaseResp
import com.wnacgtag.comics.common.model.ComicData
import retrofit2.Call
import retrofit2.http.POST

/** The comic endpoints of the app's backend. */
interface ComicApi {
    @POST("comic/splash")
    fun splashComic(): Call<BaseResp<ComicData>>
}
