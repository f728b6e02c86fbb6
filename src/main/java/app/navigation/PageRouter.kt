package app.navigation

/** The app's router (app.dispatch.AppRouter), as the banner's page links name it. */
typealias PageRouter = app.dispatch.AppRouter
