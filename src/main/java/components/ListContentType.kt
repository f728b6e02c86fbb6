package components

/** The content type of a list item at an index, its class. */
typealias ListContentType = app.ui.screen.ListContentType
