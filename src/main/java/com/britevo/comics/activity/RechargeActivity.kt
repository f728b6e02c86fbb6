/*
 * Sets the recharge screen as this activity's Compose content, handing the screen the activity
 * itself rather than a back callback as the other pages do.
 */
package com.britevo.comics.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.shop.RechargeContent
import ud.ComposeSetup

/** The recharge page ("/pages/recharge"): the coin packages and their purchase. */
class RechargeActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ComposeSetup.setComposeContent(this) { RechargeContent(this) }
    }
}
