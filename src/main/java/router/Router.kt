package router

/** The page router under the name some screens use. */
typealias Router = app.dispatch.AppRouter
