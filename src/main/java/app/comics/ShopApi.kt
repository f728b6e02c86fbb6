/*
 * Declares the shop's blocking Retrofit POST calls and a Koin module binding one ShopApi made by
 * NetworkConfig's Retrofit. Order creation and query share the order request and answer model, so
 * OrderRepository polls an order in the same shape it created. The purchase history answers its
 * model directly, without the BaseResp envelope.
 */
package app.comics

import app.remote.NetworkConfig
import com.britevo.comics.model.dto.BaseResp
import com.britevo.comics.model.dto.GoodsListReqModel
import com.britevo.comics.model.dto.GoodsModel
import com.britevo.comics.model.dto.OrderReqModel
import com.britevo.comics.model.dto.PurchaseHistoryRespModel
import com.britevo.comics.model.dto.SubsPlansModel
import com.britevo.comics.model.dto.UserInfoReqModel
import com.britevo.comics.model.dto.UserReqModel
import com.britevo.comics.model.dto.stripe.StripeOrderRespModel
import org.koin.dsl.module
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

/** The shop endpoints of the app's backend: coin packages, Premium plans, orders and purchase records. */
interface ShopApi {
    @POST("goods/list")
    fun goods(@Body req: GoodsListReqModel): Call<BaseResp<GoodsModel>>

    @POST("subs/plans")
    fun plans(@Body req: UserReqModel): Call<BaseResp<SubsPlansModel>>

    /** Makes an unpaid order and answers where the user pays it. */
    @POST("order/create")
    fun createOrder(@Body req: OrderReqModel): Call<BaseResp<StripeOrderRespModel>>

    @POST("order/query")
    fun queryOrder(@Body req: OrderReqModel): Call<BaseResp<StripeOrderRespModel>>

    @POST("order/history")
    fun buyHistory(@Body req: UserInfoReqModel): Call<PurchaseHistoryRespModel>

    companion object {
        // single creates the instance on the first get and hands the same one to every later get.
        val module = module { single { NetworkConfig.createRetrofit(this).create(ShopApi::class.java) } }
    }
}
