/*
 * Opens the module list page for a zone, passing the zone id and the module's title as extras.
 */
package app.actions

import app.dispatch.AppRouter
import com.wnacgtag.comics.common.model.home.MModule

/** A module header's "More": kind 14 opens the module's full list on the "/pages/home/more" page. */
class HeaderClickLambda(private val kind: Int, private val zoneId: String, private val module: MModule) : () -> Unit {
    override fun invoke() {
        val request = AppRouter.build("/pages/home/more")
        request.extras.putString("zoneId", zoneId)
        request.extras.putString("title", module.title)
        // No context is given to the router here.
        request.navigate(null)
    }
}
