/*
 * Wraps a stored value and a kind into a click callback that takes no arguments.
 */
package factories

import app.comic.ComicLauncher
import com.wnacgtag.comics.common.model.ComicData

/** A click action chosen by kind, over the value it was made with. */
class ClickAction(private val value: Any?, private val kind: Int) : () -> Unit {
    override fun invoke() {
        // Any kind other than 13 does nothing on click.
        when (kind) {
            // Opens the comic's detail page.
            13 -> ComicLauncher.openDetail((value as ComicData).mangaId)
        }
    }
}
