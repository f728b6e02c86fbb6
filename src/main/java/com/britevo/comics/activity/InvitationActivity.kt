/*
 * Shows the invitation content in a forced light theme, with no intent extras and no view model of
 * its own.
 */
package com.britevo.comics.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import bc.ThemeMode
import ud.ComposeHost
import app.ui.main.InvitationContent

class InvitationActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ComposeHost.setContent(this, darkMode = ThemeMode.LIGHT) {
            InvitationContent()
        }
    }
}
