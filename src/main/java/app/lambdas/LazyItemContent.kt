package app.lambdas

/** A composable lambda over a list item's scope, as Compose calls a list item's content. */
typealias LazyItemContent = app.functions.LazyItemContent
