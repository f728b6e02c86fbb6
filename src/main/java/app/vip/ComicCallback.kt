/*
 * Binds one comic to a comic callback as a no-argument function.
 */
package app.vip

import com.wnacgtag.comics.common.model.ComicData

class ComicCallback(
    private val callback: (ComicData) -> Unit,
    private val comic: ComicData
) : () -> Unit {
    override fun invoke() {
        callback(comic)
    }
}
