/*
 * Defines the reader's request and event messages, an open PurchaseState base for the buy-or-read
 * decision, and the sealed ReaderState whose empty and error cases are top-level objects.
 */
package app.comics

/** Asks the reader for a chapter; -1 is the chapter read last, else the first. afterLoadJump is the page to show first. */
data class ChapterChange(val loadChapter: Int, val afterLoadJump: Int?)

/** Told to the reader's event collector when a chapter is shown. */
data class ChapterChangeEvent(val chapterIdx: Int)

/** Whether the chapter being opened must be bought first (NeedPurchase) or can be read (PurchaseReady). */
abstract class PurchaseState

/** What the reader shows: nothing yet while a chapter loads, an error, or the pages from pageIndex on. */
sealed class ReaderState {
    /**
     * The view model clamps pageIndex into the chapter's pages.
     */
    data class Reading(val pageIndex: Int) : ReaderState()
}

object ReaderStateEmpty : ReaderState()

object ReaderStateError : ReaderState()
