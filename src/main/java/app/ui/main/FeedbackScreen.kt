/*
 * The page reads its state from FeedbackViewModel. content, attachments and contactInfo feed the
 * list that LazyScreenLambda(2) builds, and content and sending decide whether Submit is enabled.
 * Submitting calls viewModel.send with a callback that shows a toast and leaves the page on
 * success.
 */
package app.ui.main

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Button
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.comics.FeedbackViewModel
import app.toast.Toaster
import app.sections.SectionItems
import app.sections.StateItem
import app.ui.screen.LazyScreenLambda

/**
 * The feedback page: the feedback, its pictures and a contact, as LazyScreenLambda(2) lays them out,
 * and the button that sends them.
 */
@Composable
fun FeedbackScreen(viewModel: FeedbackViewModel, onBack: () -> Unit) {
    Scaffold(topBar = { BackTopBar("Feedback", onBack) }) { padding ->
        Column(Modifier.padding(padding)) {
            // weight(1f) gives the list all the height the button leaves, so the button stays at
            // the bottom while the list scrolls.
            LazyColumn(Modifier.weight(1f), contentPadding = PaddingValues(horizontal = 16.dp)) {
                // The three view-model values are handed on as they are, so the list reads the
                // same state that enables Submit.
                LazyScreenLambda(2, viewModel.content, viewModel.attachments, viewModel.contactInfo)(this)
            }
            // Enabled only when content has non-whitespace text and no send is running, so a blank
            // form or a second tap while sending does nothing.
            Button(
                onClick = {
                    viewModel.send { error ->
                        Toaster.show(error ?: "Thanks for your feedback")
                        // A null error means success: the thanks toast shows and onBack closes the
                        // page. On an error, its text is shown and the form stays for another try.
                        if (error == null) onBack()
                    }
                },
                Modifier.fillMaxWidth().padding(16.dp),
                enabled = viewModel.content.value.isNotBlank() && !viewModel.sending.value,
            ) { Text("Submit") }
        }
    }
}
