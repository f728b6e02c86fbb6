/*
 * Collecting suspends as long as ReaderViewModel.events keeps emitting, so the calling coroutine
 * stays busy until the flow ends or is cancelled.
 */
package app.ui.main

import analytics.EventTracker
import app.comics.ChapterChangeEvent
import app.comics.ReaderViewModel
import app.toast.Toaster

/** Handles what the reader tells while it is shown: chapters read are tracked, messages shown to the user. */
suspend fun ReaderEventCollector() {
    // Events of any other type are ignored.
    ReaderViewModel.events.collect { event ->
        when (event) {
            is ChapterChangeEvent -> EventTracker.instance.trackEvent("read_chapter", "chapterIdx" to event.chapterIdx)
            is String -> Toaster.show(event)
        }
    }
}
