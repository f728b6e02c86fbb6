package app.ui3

import app.dispatch.AppRouter

/** Opens the page at this "/pages/..." path. */
fun String.gotoRoute() = AppRouter.navigateTo(this, null)
