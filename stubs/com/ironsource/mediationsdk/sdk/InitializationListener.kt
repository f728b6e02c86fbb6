// Part of the IronSource stand-in: told when the SDK has started.
package com.ironsource.mediationsdk.sdk

fun interface InitializationListener {
    fun onInitializationComplete()
}
