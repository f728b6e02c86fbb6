/*
 * Renders the comics list screen with the title passed in the intent, and lets the screen close
 * the activity.
 */
package com.britevo.comics.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.vip.ComicsListContent
import ud.ComposeSetup

/** A list of comics under a title ("/pages/comics/list"), such as the Premium comics of "See more". */
class ComicsListActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing "title" extra becomes an empty title rather than null; ::finish is the
        // screen's back action.
        ComposeSetup.setComposeContent(this) { ComicsListContent(intent.getStringExtra("title").orEmpty(), ::finish) }
    }
}
