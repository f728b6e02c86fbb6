package app.dispatch

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import utils.ActivityTracker

/** The app's page router: maps each "/pages/..." path to the activity that serves it. */
object AppRouter {
    private const val ACTIVITY = "com.britevo.comics.activity."

    /** Each page path and the class name of the activity that serves it. */
    val routes = hashMapOf(
        "/pages/comic/detail" to ACTIVITY + "DetailActivity",
        "/pages/comic/reader" to ACTIVITY + "ComicsReaderActivity",
        "/pages/search" to ACTIVITY + "SearchActivity",
        "/pages/task" to ACTIVITY + "TaskActivity",
        "/pages/invite" to ACTIVITY + "InvitationActivity",
        "/pages/wallet" to ACTIVITY + "WalletActivity",
        "/pages/author" to ACTIVITY + "AuthorActivity",
        "/pages/about" to ACTIVITY + "AboutActivity",
        "/pages/premium" to ACTIVITY + "PremiumActivity",
        "/pages/recharge" to ACTIVITY + "RechargeActivity",
        "/pages/comics/list" to ACTIVITY + "ComicsListActivity",
    )

    fun build(path: String) = RouteRequest(path)

    fun navigateTo(path: String, context: Context?) = build(path).navigate(context)

    /** A path with a query, such as "/pages/home?page=Discover", keeps the query as extras. */
    fun fromUrl(url: String): RouteRequest {
        val uri = android.net.Uri.parse(url)
        val request = build(uri.path ?: url)
        uri.queryParameterNames.forEach { request.extras.putString(it, uri.getQueryParameter(it)) }
        return request
    }
}

class RouteRequest(val path: String) {
    val extras = Bundle()

    /** Starts the page's activity; an unknown path throws IllegalArgumentException. */
    fun navigate(context: Context?) {
        val target = AppRouter.routes[path] ?: throw IllegalArgumentException("No page for $path")
        val from = context ?: ActivityTracker.currentActivity() ?: ActivityTracker.context()
        val intent = Intent().setClassName(from, target).putExtras(extras)
        if (from !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        from.startActivity(intent)
    }

    /** Puts each entry of a map of parameters into the extras, as text. */
    fun withParams(params: Any?) = apply { (params as? Map<*, *>)?.forEach { (key, value) -> extras.putString(key.toString(), value?.toString()) } }

    fun navigation(context: Context?) = navigate(context)
}
