/*
 * Shows the feedback form and adds any picture returned from the picker request to the view
 * model's attachments.
 */
package com.britevo.comics.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.ui.main.FeedbackScreen
import app.comics.FeedbackViewModel
import app.sections.SectionItems
import android.content.Intent
import ud.ComposeHost

class FeedbackActivity : AppCompatActivity() {

    private val viewModel by lazy(LazyThreadSafetyMode.NONE) { FeedbackViewModel() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ComposeHost.setContent(this) {
            FeedbackScreen(viewModel, onBack = { finish() })
        }
    }

    /** A picture picked for the feedback joins its attachments. */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val picture = data?.data
        // Requires the PICK_PICTURE request code, RESULT_OK and a non-null Uri; a cancelled pick
        // fails the RESULT_OK test and changes nothing.
        if (requestCode == SectionItems.PICK_PICTURE && resultCode == RESULT_OK && picture != null) {
            viewModel.attachments.value += picture
        }
    }
}
