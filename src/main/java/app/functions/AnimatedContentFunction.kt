package app.functions

/** The composable lambda over a scope and a value that other files import from here. */
typealias AnimatedContentFunction = app.ui.compose.AnimatedContentFunction
