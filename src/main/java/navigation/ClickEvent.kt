/*
 * Forwards path navigation to the app router, with an optional context.
 */
package navigation

import android.content.Context
import app.dispatch.AppRouter

/** The app's router (app.dispatch.AppRouter), as the splash names it. */
typealias ClickEvent = AppRouter

fun navigateTo(path: String, context: Context?) = AppRouter.navigateTo(path, context)
