/*
 * Declares the Discover calls and a Koin module binding one shared ZoneApi. The zone and
 * category-comics calls take an untyped map body, and @JvmSuppressWildcards keeps its Java
 * signature as Map<String, Object> rather than one with a wildcard value type.
 */
package app.comics

import app.remote.NetworkConfig
import com.britevo.comics.model.dto.BaseResp
import com.wnacgtag.comics.common.model.ComicData
import com.wnacgtag.comics.common.model.home.MHome
import com.wnacgtag.comics.common.model.home.MZone
import org.koin.dsl.module
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

/** The Discover endpoints: the home's zones, one zone's modules by page, and the comics of a category. */
interface ZoneApi {
    @POST("home/index")
    fun home(): Call<BaseResp<MHome>>

    @POST("home/zone")
    fun zone(@Body body: Map<String, @JvmSuppressWildcards Any>): Call<BaseResp<MZone>>

    @POST("comic/categories")
    fun categories(): Call<BaseResp<List<String>>>

    @POST("comic/category")
    fun categoryComics(@Body body: Map<String, @JvmSuppressWildcards Any>): Call<BaseResp<List<ComicData>>>

    companion object {
        /** Binds the API, made by the release Retrofit. */
        val module = module { single { NetworkConfig.createRetrofit(this).create(ZoneApi::class.java) } }
    }
}
