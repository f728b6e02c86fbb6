/*
 * Keeps an editable, insertion-ordered copy of the overlay's entries.
 */
package builders

import app.image.OverlayContent

/** Edits a copy of a request's extra values. */
class OverlayContentBuilder(overlay: OverlayContent) {
    @JvmField val entries: MutableMap<Any?, Any?> = LinkedHashMap(overlay.entries)
}
