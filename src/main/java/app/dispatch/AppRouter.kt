/*
 * Maps page paths to activity class names and starts them by explicit intent. Every entry point
 * ends in RouteRequest.navigate. navigateTo and the navigator aliases build a request from a path,
 * fromUrl also copies a query into the extras, and the callback form reports arrival after
 * starting. Lookup is by exact path, so "/pages/home" and "/pages/home/more" are separate pages.
 */
package app.dispatch

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import utils.ActivityTracker

/** The app's page router: maps each "/pages/..." path to the activity that serves it. */
object AppRouter {
    /**
     * Joined onto each class name below. Names are not checked until start time, so one that
     * matches no activity fails only when its page opens.
     */
    private const val ACTIVITY = "com.britevo.comics.activity."

    /** Each page path and the class name of the activity that serves it. */
    val routes = hashMapOf(
        "/pages/comic/detail" to ACTIVITY + "DetailActivity",
        "/pages/comic/reader" to ACTIVITY + "ComicsReaderActivity",
        "/pages/search" to ACTIVITY + "SearchActivity",
        "/pages/task" to ACTIVITY + "TaskActivity",
        "/pages/invite" to ACTIVITY + "InvitationActivity",
        "/pages/wallet" to ACTIVITY + "WalletActivity",
        "/pages/home" to ACTIVITY + "HomeActivity",
        "/pages/home/more" to ACTIVITY + "HomeMoreActivity",
        "/pages/author" to ACTIVITY + "AuthorActivity",
        "/pages/about" to ACTIVITY + "AboutActivity",
        "/pages/premium" to ACTIVITY + "PremiumActivity",
        "/pages/recharge" to ACTIVITY + "RechargeActivity",
        "/pages/comics/list" to ACTIVITY + "ComicsListActivity",
        "/pages/comic/download" to ACTIVITY + "ChapterDownloadActivity",
    )

    /** The router itself, as the callers that pass a navigator or registry name it. */
    val navigator get() = this
    val instance get() = this

    fun navigate(navigator: AppRouter, path: String, context: Context?) = navigator.navigateTo(path, context)

    fun open(navigator: AppRouter, path: String, context: Context?) = navigator.navigateTo(path, context)

    fun navigate(request: RouteRequest, context: Context?) = request.navigate(context)

    /** Starts the request's page, then tells the callback that it has arrived. */
    fun navigate(request: RouteRequest, callback: NavigationCallback) {
        // A null context makes navigate fall back to the tracked activity. Arrival is reported as
        // soon as startActivity returns.
        request.navigate(null)
        callback.onArrival(request)
    }

    fun build(path: String) = RouteRequest(path)

    fun navigateTo(path: String, context: Context?) = build(path).navigate(context)

    /** A path with a query, such as "/pages/home?page=Discover", keeps the query as extras. */
    fun fromUrl(url: String): RouteRequest {
        val uri = android.net.Uri.parse(url)
        val request = build(uri.path ?: url)
        // For "/pages/home?page=Discover", the path is "/pages/home" and the extra page is
        // "Discover". A url with no path is used whole as the path.
        uri.queryParameterNames.forEach { request.extras.putString(it, uri.getQueryParameter(it)) }
        return request
    }
}

class RouteRequest(val path: String) {
    val extras = Bundle()

    /** Starts the page's activity; an unknown path throws IllegalArgumentException. */
    fun navigate(context: Context?) {
        val target = AppRouter.routes[path] ?: throw IllegalArgumentException("No page for $path")
        // Falls back from the caller's context to the current activity, then to the app's context.
        val from = context ?: ActivityTracker.currentActivity() ?: ActivityTracker.context()
        val intent = Intent().setClassName(from, target).putExtras(extras)
        // Android needs NEW_TASK to start an activity from a context that is not an activity.
        if (from !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        from.startActivity(intent)
    }

    fun navigation(context: Context?) = navigate(context)

    /** Adds each parameter of a map to the extras as text. */
    fun withParams(params: Any?) = apply { (params as? Map<*, *>)?.forEach { (k, v) -> extras.putString(k.toString(), v?.toString()) } }
}

/** Told when a page has been started. */
fun interface NavigationCallback {
    fun onArrival(request: RouteRequest)
}

/** The router under the names its other callers use. */
typealias NavRoutes = AppRouter
typealias NavRouteRegistry = AppRouter
