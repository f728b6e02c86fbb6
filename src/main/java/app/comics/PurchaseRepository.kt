/*
 * A ViewModel that holds the purchase history as observable state, with the shop API taken from
 * Koin on creation. loadWallet hands itself and the current uid to LoadPurchaseHistoryContinuation
 * and suspends on its load.
 */
package app.comics

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import com.britevo.comics.model.dto.PurchaseHistoryRespModel
import org.koin.mp.KoinPlatform

/** The wallet's purchase records: coin recharges and chapters bought, as the server holds them. */
class PurchaseRepository : ViewModel() {
    val api: ShopApi = KoinPlatform.getKoin().get()

    /** Null until loaded, or when the last load failed. */
    val purchaseHistory = mutableStateOf<PurchaseHistoryRespModel?>(null)

    suspend fun loadWallet() = LoadPurchaseHistoryContinuation(this, UserViewModel.uid).load()
}
