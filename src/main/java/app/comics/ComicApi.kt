/*
 * Retrofit interface for the comic endpoints. Every call is a POST whose answer is wrapped in
 * BaseResp, and each returns a Call that the caller must execute; the view models execute them
 * synchronously on the IO dispatcher.
 */
package app.comics

import com.britevo.comics.model.dto.BaseResp
import com.wnacgtag.comics.common.model.ComicData
import com.britevo.comics.model.dto.ChapterListModel
import com.britevo.comics.model.dto.ComicReqModel
import com.britevo.comics.model.dto.AuthorReqModel
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

/** The comic endpoints of the app's backend. */
interface ComicApi {
    /**
     * Sends no request body.
     */
    @POST("comic/splash")
    fun splashComic(): Call<BaseResp<ComicData>>

    /**
     * The same ComicReqModel of user id and comic id serves the detail, chapters and pages calls;
     * pages also carries a chapter index.
     */
    @POST("comic/detail")
    fun comicDetail(@Body req: ComicReqModel): Call<BaseResp<ComicData>>

    /** The chapters with prices, and those the user bought; a chapter is locked until bought. */
    @POST("comic/chapters")
    fun chapters(@Body req: ComicReqModel): Call<BaseResp<ChapterListModel>>

    /** The page image URLs of a chapter; refused while the chapter is locked for the user. */
    @POST("comic/pages")
    fun pages(@Body req: ComicReqModel): Call<BaseResp<List<String>>>

    /** Every comic of one author. */
    @POST("comic/author")
    fun authorComics(@Body req: AuthorReqModel): Call<BaseResp<List<ComicData>>>
}
