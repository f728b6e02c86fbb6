package app.manga.ui

/** The theme's content colour at an alpha, as the home's pages name it. */
typealias BackgroundBrushes = app.theme.BackgroundBrushes
