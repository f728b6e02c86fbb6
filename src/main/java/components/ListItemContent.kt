package components

/** A list's item by index, which calls back with the item when tapped. */
typealias ListItemContent = app.ui.screen.ListItemContent
