package app.ui.main

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

/** The screen's view model of type [T], made the first time and kept while the screen lives. */
inline fun <reified T : ViewModel> ViewModelStoreOwner.WalletInitializer(): T = ViewModelProvider.create(this)[T::class]
