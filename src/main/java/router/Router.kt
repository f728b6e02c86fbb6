package router

/** The app's router (app.dispatch.AppRouter), as the comic lists name it. */
typealias Router = app.dispatch.AppRouter
