/*
 * Adapts a one-argument click callback: the kind fixed at construction decides which type the
 * argument is cast to before it is forwarded, and the result is always Unit.
 */
package app.home

import app.comic.ComicItem
import com.wnacgtag.comics.common.model.ComicData
import com.wnacgtag.comics.common.model.HomeSwipe
import kotlin.Unit

class ClickForwarder(val kind: Int, val onClick: (Any) -> Unit) : (Any) -> Any {
    override fun invoke(p1: Any): Any {
        // A mismatched argument throws ClassCastException; any kind outside 0 to 5 casts to
        // ComicData.
        when (kind) {
            0 -> {
                onClick(p1 as ComicItem)
            }

            1 -> {
                onClick(p1 as HomeSwipe)
            }

            2, 3, 4, 5 -> {
                onClick(p1 as String)
            }

            else -> {
                onClick(p1 as ComicData)
            }
        }
        return Unit
    }
}
