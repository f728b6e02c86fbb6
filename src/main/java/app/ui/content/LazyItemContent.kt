package app.ui.content

/** The content of an animated visibility, over its scope. */
typealias LazyItemContent = app.ui.core.LazyItemContent
