/*
 * Shows the Compose wallet screen and reloads data on every resume. The first onResume creates
 * both WalletInitializer instances. Each resume then launches loadWallet in the wallet model's
 * viewModelScope and calls refresh on the service, so returning from another screen reloads them.
 */
package com.britevo.comics.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.viewModelScope
import app.premium.gem.WalletContent
import app.ui.main.WalletInitializer
import app.comics.PurchaseRepository
import app.comics.UserViewModel
import kotlinx.coroutines.launch
import ud.ComposeSetup

class WalletActivity : AppCompatActivity() {
    val lazyWalletViewModel = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { WalletInitializer<PurchaseRepository>() }
    val lazyService = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { WalletInitializer<UserViewModel>() }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ComposeSetup.setComposeContent(this) {
            WalletContent(activity = this@WalletActivity)
        }
    }
    override fun onResume() {
        super.onResume()
        val walletViewModel = lazyWalletViewModel.value
        walletViewModel.viewModelScope.launch { walletViewModel.loadWallet() }
        lazyService.value.refresh()
    }
}
