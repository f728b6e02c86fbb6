/*
 * Sets the Premium screen as this activity's Compose content; its back action finishes the
 * activity, returning to the page beneath.
 */
package com.britevo.comics.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.vip.PremiumScreen
import ud.ComposeSetup

/** The Premium page ("/pages/premium"): the plans and their purchase. */
class PremiumActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ComposeSetup.setComposeContent(this) { PremiumScreen(onBack = ::finish) }
    }
}
