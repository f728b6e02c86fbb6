/*
 * Logs the reader's Premium click, then opens the Premium page with the comic id and chapter index
 * as extras.
 */
package app.actions

import android.content.Context
import app.comics.ReaderViewModel
import app.dispatch.AppRouter
import app.logging.EventLogHelper
import app.reader.ReaderParamLambda
import u0.Logger

/** Kind 1: opens the Premium page from the reader, for the comic and chapter being read. */
class ContextAction(
    val kind: Int,
    val context: Context,
    val chapter: Int,
    val comicId: String,
    val readerVM: ReaderViewModel,
) : () -> Unit {
    override fun invoke() {
        // Kinds 6 and 7 of ReaderParamLambda supply two fields from the reader view model, and the
        // chapter comes from this action.
        EventLogHelper.logEventWithDefaults("read_premium_click", ReaderParamLambda(readerVM, 6), ReaderParamLambda(readerVM, 7), { chapter })
        // The event is sent before navigating, so it is logged even if the page fails to start.
        val request = AppRouter.build("/pages/premium")
        request.extras.putString("mangaId", comicId)
        request.extras.putInt("chapterIdx", chapter)
        // A page that fails to start is logged, and the reader stays open.
        runCatching { request.navigate(context) }.onFailure(Logger::log)
    }
}
