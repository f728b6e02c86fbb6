package app.comics

import app.network.executeOrNull
import com.britevo.comics.model.dto.PurchaseHistoryRespModel
import com.britevo.comics.model.dto.UserInfoReqModel
import retrofit2.Call

class LoadPurchaseHistoryContinuation(
    private val outerRepository: PurchaseRepository,
    private val userId: String,
) {
    private var repository = outerRepository
    private var buyHistoryCall: Call<PurchaseHistoryRespModel>? = null

    suspend fun load() {
        val call = repository.api.buyHistory(UserInfoReqModel(userId))
        // The call is kept in a field so it stays reachable after it runs.
        buyHistoryCall = call
        // Runs the call off the main thread; an unparsable error body is logged and yields null
        val model = call.executeOrNull<PurchaseHistoryRespModel>()
        // A failed request stores null and replaces any earlier history.
        repository.purchaseHistory.value = model
    }
}
